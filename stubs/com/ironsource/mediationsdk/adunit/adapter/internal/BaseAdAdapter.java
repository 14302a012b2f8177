// Stand-in for LevelPlay's base ad adapter.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public class BaseAdAdapter {
}
