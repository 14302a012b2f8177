// Stand-in for the Moloco SDK's user-event tracking settings.
package com.moloco.sdk.internal.services.events

class UserEventConfig
