/*
 * Rewrites events that belong to a main-event bundle. An event with an id parameter is either a
 * main event, whose parameters carry over to a number of later events, or, when its name equals a
 * fixed decoded name, a child that takes those parameters. The last main event, its id and the
 * number of children still expected are cached in fields across calls and saved to the store
 * through saveMainEvent, so a main event has to pass through before its children. A null result
 * means a child could not be resolved.
 */
package norterio;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class EventBundleFilter {
    public Event mainEvent;
    public Long mainEventId;
    /**
     * Children still expected before the stored bundle is deleted; it drops by one per child.
     */
    public long remainingCount;
    public final EventProcessor processor;

    /**
     * The context argument is not kept; this behaves like the one-argument constructor.
     */
    public EventBundleFilter(EventProcessor processor, FilterContext context) {
        this(processor);
    }

    public EventBundleFilter(EventProcessor processor) {
        this.processor = processor;
    }

    /**
     * str is the app id bound to app_id in the cleanup delete and passed to every store call. The
     * result is a copy of event with the resolved name and merged params, or null for a child
     * whose name or main event cannot be found.
     */
    public final Event filterEvent(String str, Event event) {
        String name = event.getName();
        List params = event.getParams();
        this.processor.getHelper();
        String idKey = NativeStringDecoder.decode("H26Wj");
        Long eventId = (Long) MeasurementHelper.getParamValue(event, idKey);
        boolean hasId = eventId != null;
        if (hasId && name.equals(NativeStringDecoder.decode("H26WY"))) {
            Preconditions2.checkNotNull(eventId);
            this.processor.getHelper();
            // A child's real name comes from another parameter, and that name is written into the
            // returned event.
            name = (String) MeasurementHelper.getParamValue(event, NativeStringDecoder.decode("H26W5"));
            if (TextUtils.isEmpty(name)) {
                this.processor.getLogger().warn().log(NativeStringDecoder.decode("H26Wd"), eventId);
                return null;
            }
            // Load the main event again unless the cached one has the same id.
            if (this.mainEvent == null || this.mainEventId == null || eventId.longValue() != this.mainEventId.longValue()) {
                // The store returns the main event paired with its remaining count; a missing pair
                // or a null event ends in a warning and null.
                Pair pair = this.processor.getStore().getMainEvent(str, eventId);
                if (pair == null) {
                    this.processor.getLogger().warn().log(NativeStringDecoder.decode("H26Wg"), name, eventId);
                    return null;
                }
                Object first = pair.first;
                if (first == null) {
                    this.processor.getLogger().warn().log(NativeStringDecoder.decode("H26Wg"), name, eventId);
                    return null;
                }
                this.mainEvent = (Event) first;
                this.remainingCount = ((Long) pair.second).longValue();
                this.processor.getHelper();
                this.mainEventId = (Long) MeasurementHelper.getParamValue(this.mainEvent, idKey);
            }
            this.remainingCount--;
            // Example: a main event with count 2 is saved with 2. The first child brings it to 1
            // and saves again, and the second brings it to 0 and deletes the app's stored
            // main-event params.
            if (this.remainingCount <= 0) {
                EventStore store = this.processor.getStore();
                store.checkReady();
                store.getLogger().debug().log(NativeStringDecoder.decode("H26W2"), str);
                try {
                    store.getDatabase().execSQL("delete from main_event_params where app_id=?", new String[]{str});
                } catch (SQLiteException e) {
                    // A failed delete is only logged; the child is still returned with the merged
                    // params.
                    store.getLogger().error().log(NativeStringDecoder.decode("H26WS"), e);
                }
            } else {
                this.processor.getStore().saveMainEvent(str, eventId, this.remainingCount, this.mainEvent);
            }
            // Main event params that the event does not carry itself go in front of its own params.
            List merged = new ArrayList();
            for (EventParam param : (List<EventParam>) this.mainEvent.getParams()) {
                this.processor.getHelper();
                if (MeasurementHelper.findParam(event, param.getName()) == null) {
                    merged.add(param);
                }
            }
            // If the main event adds nothing, the child keeps only its own params and a warning
            // names it.
            if (!merged.isEmpty()) {
                merged.addAll(params);
                params = merged;
            } else {
                this.processor.getLogger().warn().log(NativeStringDecoder.decode("H26Wr"), name);
            }
        } else if (hasId) {
            // A main event replaces any cached one. Its count parameter, 0 when absent, decides
            // whether it is stored: at 0 or below it is only kept in memory.
            this.mainEventId = eventId;
            this.mainEvent = event;
            this.processor.getHelper();
            Object count = MeasurementHelper.getParamValue(event, NativeStringDecoder.decode("H26Wl"));
            long longValue = ((Long) (count == null ? Long.valueOf(0) : count)).longValue();
            this.remainingCount = longValue;
            if (longValue <= 0) {
                this.processor.getLogger().warn().log(NativeStringDecoder.decode("H26W3"), name);
            } else {
                this.processor.getStore().saveMainEvent(str, (Long) Preconditions2.checkNotNull(eventId), this.remainingCount, event);
            }
        }
        // toBuilder keeps every other field and only name and params are replaced. An event
        // without an id comes back with its own name and params.
        return (Event) ((Event.Builder) event.toBuilder()).setName(name).clearParams().addAllParams(params).build();
    }
}
