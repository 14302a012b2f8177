// Stand-in for an internal class of the zmaticoo SDK: only the members the project's code calls, doing nothing.
package com.zmaticoo.sdk.base.common;

public class c {
}
