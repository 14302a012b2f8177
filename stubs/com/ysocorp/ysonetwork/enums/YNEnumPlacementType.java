// Stand-in for an internal class of the ysocorp SDK: only the members the project's code calls, doing nothing.
package com.ysocorp.ysonetwork.enums;

public class YNEnumPlacementType {
}
