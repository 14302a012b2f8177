// Stand-in for a Vungle SDK internal web view client, only passed along.
package com.vungle.ads.internal.ui.view;

public class n {
}
