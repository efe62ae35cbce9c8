/*
 * Base for a feature that observes card state. The constructor passes the feature itself to the
 * given function, such as a StateTracker, and keeps the returned handler for subclasses.
 */
package com.gv.card.service.features.common;

import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

public abstract class AbstractFeature implements StateObserver
{
    private final StateHandler stateHandler;

    protected AbstractFeature(Function<StateObserver, StateHandler> stateHandler)
    {
        this.stateHandler = stateHandler.apply(this);
    }

    protected StateHandler getStateHandler()
    {
        return stateHandler;
    }

    public abstract void init();

    public abstract String getInfo();
}
