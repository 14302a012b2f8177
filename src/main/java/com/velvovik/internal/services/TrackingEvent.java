package com.velvovik.internal.services;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.mediation.LogTagProvider;

/**
 * One analytics event of a CAS id. Kinds: 0 load request, 1 load failed, 2 loaded (latency),
 * 4 click, 5 reward, 7 show, 8 show failed, 9 impression. The caller writes its fields into data
 * and runs the event, which writes it to the log.
 */
public final class TrackingEvent implements Runnable, LogTagProvider {
    public final int kind;
    public final String casId;
    public int format;
    /** The event's fields; an open JSON object. */
    public final JsonBuilder data = new JsonBuilder();
    private CasContentAd content;

    public TrackingEvent(int kind, String casId) {
        this.kind = kind;
        this.casId = casId;
        data.open(JsonBuilder.EMPTY_OBJECT, "{");
    }

    /** The event of this kind for the CAS id, or null when the id has no mediation yet. */
    public static TrackingEvent create(int kind, String casId) {
        MainAdAdapter adapter = AdsRegistry.find(casId);
        return adapter != null ? adapter.manager.eventFactory.createEvent(kind) : null;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /** The event is about this shown or loaded ad. */
    public void attach(CasContentAd content, Object extra) {
        this.content = content;
        this.format = content.format;
    }

    @Override
    public void run() {
        data.key("event").intValue(kind);
        data.key("format").intValue(format);
        if (content != null) {
            data.key("network").stringValue(content.sourceName);
            data.key("unit").stringValue(content.unitId);
            data.key("cpm").doubleValue(content.costPerMille);
        }
        data.close(JsonBuilder.EMPTY_OBJECT, JsonBuilder.NONEMPTY_OBJECT, "}");
        Logger2.log(3, this, data.toString());
    }

    @Override
    public String getLogTag() {
        return "Event " + casId;
    }
}
