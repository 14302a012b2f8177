// Stand-in for an internal class of the bytedance SDK: only the members the project's code calls, doing nothing.
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {
}
