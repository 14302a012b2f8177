package com.solrivia.mobile.js

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Протокол для bridge-слоя SDK ↔ JS.
 *
 * Поддерживает оба формата:
 *  - v1: строка JSON парсится движком через JSON.parse внутри скрипта callResult;
 *  - v2: JSON-фреймы вида {"t":...,"id":...}.
 */
object BridgeProtocol {

    // --- v1: строка JSON -> JSON.parse(...) ---

    /**
     * Формирует script с callResult для v1-протокола.
     * Результат: строка JSON парсится движком через JSON.parse.
     */
    fun callResultScriptV1(messageId: Long, payloadJson: String): String {
        // The payload is escaped because it sits inside a backtick template literal before
        // JSON.parse sees it.
        val escaped = payloadJson.escapeForJs()
        return "javaScriptEngineBridge.callResult({messageId:$messageId,payload:JSON.parse(`$escaped`)});"
    }

    // --- Протокол кадров ---

    /**
     * Распарсенный фрейм вызова.
     */
    data class CallFrame(
        val id: Long?,
        val method: String?,
        val props: JsonElement?,
    )

    /**
     * Парсит фрейм вида {"t":"call","id":1,"method":"x","props":{...}}.
     * Возвращает null, если тип фрейма задан и отличается от "call".
     */
    fun parseCallFrame(frameJson: String): CallFrame? {
         /**
          * Throws on malformed JSON or when the root is not an object.
          */
         val root = DefaultJson.decodeFromString(JsonElement.serializer(), frameJson)
             .jsonObject
         val t = root["t"]?.jsonPrimitive?.contentOrNull
         /**
          * A frame without "t" is treated as a call.
          */
         if (t != null && t != "call") return null
         /**
          * A missing or non-numeric id becomes null rather than failing the parse.
          */
         val id = root["id"]?.jsonPrimitive?.longOrNull
         val method = root["method"]?.jsonPrimitive?.contentOrNull
         val props = root["props"]
         return CallFrame(id = id, method = method, props = props)
     }

    // --- v2 frame builders ---

    /**
      * Формирует result-фрейм протокола BridgeProtocol v2.
      *
      * Пример:
      * {"t":"result","id":1,"payload":{...}}
      * Готовая JSON-строка payload просто оборачивается во фрейм.
      */
     fun resultFrameV2(messageId: Long, payloadJson: String): String {
         // Экранирование не нужно, payload остаётся JSON-строкой.
         return "{\"t\":\"result\",\"id\":$messageId,\"payload\":$payloadJson}"
     }

    /**
     * Скрипт создания js-инстанса для заданного adId.
     */
    fun createInstanceScript(adId: String): String {
        // The instance is created with an empty options object.
        return "adServiceRegistry.create(`${adId.escapeForJs()}`, {});"
    }

    /**
     * Скрипт уничтожения js-инстанса для заданного adId.
     */
    fun destroyInstanceScript(adId: String): String {
        return "adServiceRegistry.destroy(`${adId.escapeForJs()}`)"
    }

    /**
     * JS-выражение, возвращающее инстанс для заданного adId.
     */
    fun instanceRoot(adId: String): String {
        // No trailing semicolon, so the expression can be embedded inside a larger script.
        return "adServiceRegistry.get(`${adId.escapeForJs()}`)"
    }
}
