package com.solrivia.mobile.ads

import com.solrivia.mobile.js.asJsTemplateHalf

/**
 * The command is dropped when window.solrivia is absent.
 */
fun solriviaReceiveCommandScript(command: WebViewChannel.Command): String =
    "if (window.solrivia) window.solrivia.receiveCommand(`" +
        command.action.asJsTemplateHalf() +
        "`, `" +
        command.payload.asJsTemplateHalf() +
        "`);"
