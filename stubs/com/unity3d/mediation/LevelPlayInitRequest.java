// Stand-in for LevelPlay's init request.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
