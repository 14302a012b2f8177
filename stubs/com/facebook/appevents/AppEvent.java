// Stand-in for the Facebook SDK's app event.
package com.facebook.appevents;

public class AppEvent {
}
