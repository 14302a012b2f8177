// Stand-in for the Moloco SDK's remote config: its values by key.
package com.moloco.sdk.internal.services.config

class RemoteConfig(val values: Map<String, Any?>)
