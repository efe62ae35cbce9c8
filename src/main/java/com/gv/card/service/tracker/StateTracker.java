/*
 * Keeps one map of parameter values that every handler made by apply shares, one handler per
 * observer. A handler claims keys with requestOwnership, registers units of interest with
 * addInterests and pushes values with set. set first stores the accepted values. It then walks the
 * handlers in creation order and calls each observer once for every interest unit that holds a
 * changed key.
 */
package com.gv.card.service.tracker;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

// The card's state: one store of parameters, shared by a handler per observer
public class StateTracker implements Function<StateObserver, StateHandler>
{
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Handler> owners = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    @Override
    public StateHandler apply(StateObserver observer)
    {
        Handler handler = new Handler(observer);
        handlers.add(handler);
        return handler;
    }

    private class Handler implements StateHandler
    {
        private final StateObserver observer;
        /**
         * A linked set keeps units in the order added; UnitOfWork does not override equals, so two
         * distinct units with the same id and keys both stay.
         */
        private final Set<UnitOfWork> interests = new LinkedHashSet<>();

        Handler(StateObserver observer)
        {
            this.observer = observer;
        }

        @Override
        public void requestOwnership(Set<UnitOfWork> units, PushStrategyType strategy)
        {
            for (UnitOfWork unit : units)
            {
                for (String key : unit.getKeys())
                {
                    // The last claim wins: put replaces any earlier owner of the key, even another
                    // handler.
                    owners.put(key, this);
                }
            }
        }

        @Override
        public void addInterests(Set<UnitOfWork> units)
        {
            interests.addAll(units);
        }

        // keys owned by another handler are left alone; keys owned by this one, taken with FORCE_SET,
        // always count as changed
        @Override
        public void set(RuntimeMessage message)
        {
            final Set<String> changed = new HashSet<>();
            for (Map.Entry<String, Object> parameter : message.getAllParameters().entrySet())
            {
                String key = parameter.getKey();
                Handler owner = owners.get(key);
                // Parsed as owner == this || (owner == null && values differ). Example: for an
                // unowned key holding false, setting false gives no change, setting true stores it
                // and marks it changed, and a key owned by another handler is skipped either way.
                if (owner == this || owner == null && !Objects.equals(values.get(key), parameter.getValue()))
                {
                    values.put(key, parameter.getValue());
                    changed.add(key);
                }
            }

            // Copies let an observer add handlers or interests during updated without a
            // ConcurrentModificationException; those added then are not notified in this pass.
            for (Handler handler : new ArrayList<>(handlers))
            {
                for (UnitOfWork unit : new ArrayList<>(handler.interests))
                {
                    // A unit is notified once per set even when several of its keys changed, and
                    // the setting handler's own observer is included.
                    if (unit.getKeys().stream().anyMatch(changed::contains))
                    {
                        RuntimeMessage state = new RuntimeMessage();
                        // Every key of the unit is sent, changed or not; a key that was never set
                        // goes as null.
                        unit.getKeys().forEach(key -> state.addParameter(key, values.get(key)));
                        // An observer that calls set from here runs a full nested pass before this
                        // loop continues.
                        handler.observer.updated(new StateChangeEvent(unit.getId(), state));
                    }
                }
            }
        }

        @Override
        public Object get(String name)
        {
            return values.get(name);
        }
    }
}
