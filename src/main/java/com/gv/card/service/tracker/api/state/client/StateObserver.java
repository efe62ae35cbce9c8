/*
 * Called back when a unit its handler watches changes.
 */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

public interface StateObserver
{
    void updated(StateChangeEvent event);
}
