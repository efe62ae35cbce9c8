/*
 * Publishes one dashboard status parameter that sums up the card's test-pattern state. init must
 * run first: it takes ownership of the dashboard keys, publishes a starting status, and registers
 * one watch unit per enable key. The state handler then calls updated for those units. updated
 * recomputes the status from the bypass key and the enable keys and pushes it only when the status
 * number, message or UI text has changed.
 */
package com.gv.card.service.features.testpattern;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.features.testpattern.common.TestPatternConstants;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class TestPatternFeature extends AbstractFeature
{
    /**
     * Supplies the dashboard label and the UI text for each status message key; the message key
     * itself is passed as the fallback value.
     */
    private final UiMetadataProvider uiMetadataProvider;
    /**
     * Holds one key per test-pattern enable switch, and each key gets its own watch unit. The
     * transport, scan-rate and bypass keys below may be null; every use checks for null first.
     */
    private final Key[] TEST_PATTERN_ENABLED;
    private final Key TRANSPORT_MODE;
    private final Key SCAN_RATE;
    private final Key CARD_BYPASS;

    /**
     * Holds exactly one entry. Only index 0 of the published status array is later read and
     * replaced.
     */
    private MTStatus[] testStatuses = {new MTStatus(
            "Enabled",
            "Enabled",
            "Enabled",
            0)};

    /**
     * The enable keys are varargs. If none are given, init registers no status units, so updated
     * is never reached for this feature.
     */
    public TestPatternFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider,
                              Key testPatternTransportModeKey,
                              Key testPatternScanRateKey,
                              Key cardBypassEnabledKey,
                              Key... testPatternEnabledKey)
    {
        super(stateHandler);
        this.TEST_PATTERN_ENABLED = testPatternEnabledKey;
        this.TRANSPORT_MODE = testPatternTransportModeKey;
        this.SCAN_RATE = testPatternScanRateKey;
        this.CARD_BYPASS = cardBypassEnabledKey;
        this.uiMetadataProvider = uiMetadataProvider;
    }

    @Override
    public void init()
    {
        RuntimeMessage message = new RuntimeMessage();
        // Wraps the labelled status array in an MTParameter stored under the DASHBOARD info key.
        // The numeric arguments are passed through as they stand.
        message.addParameter(TestPatternConstants.DASHBOARD.info(), new MTParameter(new MTStatusInfo(
                uiMetadataProvider.getLabel(TestPatternConstants.DASHBOARD.name()), testStatuses),
                23, true, 1));

        // The key set is read here, before the dashboard value is added below. As a result
        // "ownedInfos" holds only the info key, and "ownedValues" holds the value key derived from
        // it through KeyUtils.getKeyFromInfo.
        getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork("ownedInfos", new ArrayList<>(message.getAllParameters().keySet()))), StateHandler.PushStrategyType.FORCE_SET);
        getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork("ownedValues", message.getAllParameters().keySet().stream().map(paramInfo -> KeyUtils.getKeyFromInfo(paramInfo)).collect(Collectors.toList()))), StateHandler.PushStrategyType.FORCE_SET);
        // Adds the initial dashboard value 0 so that the first set publishes both the info and the
        // value.
        message.addParameter(TestPatternConstants.DASHBOARD.name(), 0);
        getStateHandler().set(message);

        // The set is created once, outside the loop, so each addInterests call passes every unit
        // built so far. With two enable keys, the second call passes both units.
        final Set<UnitOfWork> interests = new HashSet<UnitOfWork>();
        for (int i = 0; i < TEST_PATTERN_ENABLED.length; i++)
        {
            List<String> keys = new ArrayList<>();
            // Each unit also watches the dashboard info, so the state handed to updated carries
            // the current MTParameter that updateDashboardStatus compares against.
            keys.add(TestPatternConstants.DASHBOARD.info());
            keys.add(TEST_PATTERN_ENABLED[i].name());

            if (TRANSPORT_MODE != null)
            {
                keys.add(TRANSPORT_MODE.name());
            }

            if (SCAN_RATE != null)
            {
                keys.add(SCAN_RATE.name());
            }

            if (CARD_BYPASS != null)
            {
                keys.add(CARD_BYPASS.name());
            }
            // The unit id is the prefix plus the loop index, for example
            // "TEST_PATTERN_STATUS_UNIT_0"; updated matches units by that prefix only.
            interests.add(new UnitOfWork(TestPatternConstants.TEST_PATTERN_STATUS_UNIT + i, keys));
            getStateHandler().addInterests(interests);
        }
    }

    @Override
    public void updated(StateChangeEvent workEvent)
    {
        String id = workEvent.getId();
        RuntimeMessage state = workEvent.getState();
        RuntimeMessage message = new RuntimeMessage();

        // Any status unit, whatever its index, recomputes the whole dashboard, because the
        // computation reads every enable key.
        if(id.startsWith(TestPatternConstants.TEST_PATTERN_STATUS_UNIT))
        {
            updateDashboardStatus(state, message);
            getStateHandler().set(message);
        }
        else
        {
            // Any unit id without the status prefix is rejected with an exception instead of being
            // ignored.
            throw new IllegalArgumentException("Don't know of unit of work with id " + id);
        }
    }

    /**
     * Picks the status by priority: bypass on gives -1, else any enable on gives 2, else 1. sb
     * collects the raw message keys and uisb the provider text, both starting with a space. The
     * result is written into message only when it differs from the published entry, so message may
     * stay empty.
     */
    private void updateDashboardStatus(RuntimeMessage state, RuntimeMessage message)
    {
        int status = 0;
        StringBuilder sb = new StringBuilder(" ");
        final StringBuilder uisb = new StringBuilder(" ");
        // Bypass is checked first and wins, so the enable keys are not read at all while it is on.
        if (CARD_BYPASS != null && state.getBooleanParameter(CARD_BYPASS.name()))
        {
            status = -1;
            sb.append(TestPatternConstants.CARD_BYPASS_ENABLED);
            uisb.append(uiMetadataProvider.getValue(TestPatternConstants.CARD_BYPASS_ENABLED, TestPatternConstants.CARD_BYPASS_ENABLED));
        }
        else
        {
            boolean hasOneTestEnabled = false;

            for (Key key : TEST_PATTERN_ENABLED)
            {
                // Reads each enable value from the state handler, not from the event state,
                // because a unit's state carries only its own enable key.
                Boolean isTestEnabled = (Boolean)getStateHandler().get(key.name());

                // The first enabled key decides the result. Transport and scan-rate text go into
                // the UI text only, and the break skips the remaining keys.
                if (!hasOneTestEnabled && isTestEnabled)
                {
                    hasOneTestEnabled = true;
                    status = 2;
                    sb.append(TestPatternConstants.TEST_PATTERN_MODE_ENABLED);
                    uisb.append(uiMetadataProvider.getValue(TestPatternConstants.TEST_PATTERN_MODE_ENABLED, TestPatternConstants.TEST_PATTERN_MODE_ENABLED));
                    if (TRANSPORT_MODE != null)
                    {
                        uisb.append(state.getStringParameter(TRANSPORT_MODE.name()));
                    }

                    if (SCAN_RATE != null)
                    {
                        uisb.append(state.getStringParameter(SCAN_RATE.name()));
                    }

                    break;
                }
            }

            // Reached only when no enable key was true. For example, with all keys false the
            // message becomes " testPatternModeDisabled".
            if (!hasOneTestEnabled)
            {
                status = 1;
                sb.append(TestPatternConstants.TEST_PATTERN_MODE_DISABLED);
                uisb.append(uiMetadataProvider.getValue(TestPatternConstants.TEST_PATTERN_MODE_DISABLED, TestPatternConstants.TEST_PATTERN_MODE_DISABLED));
            }
        }

        String text = sb.toString();
        String uiText = uisb.toString();

        // Compares against the published info taken from the event state. If it is missing or not
        // an MTStatusInfo, nothing is added to message.
        Object infoParamObject = state.getParameter(TestPatternConstants.DASHBOARD.info());
        if(infoParamObject instanceof MTParameter)
        {
            MTParameter p = (MTParameter)infoParamObject;
            if(p.getValue() instanceof MTStatusInfo)
            {
                MTStatusInfo info = (MTStatusInfo)p.getValue();
                // For example, if the stored entry already has status 1, message "
                // testPatternModeDisabled" and the same UI text, no change is pushed.
                if(info.status[0].status != status || !info.status[0].message.equals(text) || !uiText.equals(info.status[0].uiText))
                {
                    // Replaces entry 0 in place and then re-adds the same parameter object under
                    // the info key.
                    info.status[0] = new MTStatus(text, status, uiText);
                    message.addParameter(TestPatternConstants.DASHBOARD.info(), infoParamObject);
                }
            }
        }
    }

    @Override
    public String getInfo()
    {
        // Returns a fixed identifier, the same string toString gives.
        return "testPatternFeature";
    }

    @Override
    public String toString()
    {
        return "testPatternFeature";
    }
}
