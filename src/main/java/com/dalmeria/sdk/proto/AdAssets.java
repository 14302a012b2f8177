package com.dalmeria.sdk.proto;

import java.util.List;

/**
 * A repeated string field.
 */
public interface AdAssets extends List<String> {
}
