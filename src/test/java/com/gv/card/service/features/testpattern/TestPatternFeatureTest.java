/*
 * Tests TestPatternFeature against a real StateTracker. A second handler, card, stands for the
 * card. Before each test it seeds two input enables, the transport mode, the scan rate and the
 * bypass, creates and initialises the feature, then watches the dashboard unit. Its observer keeps
 * the last delivered state in seen, which dashboard() decodes.
 */
package com.gv.card.service.features.testpattern;

import static com.gv.card.service.CardService.key;
import static org.junit.Assert.assertEquals;

import com.gv.card.service.behaviour.PropertiesUiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.testpattern.common.TestPatternConstants;
import com.gv.card.service.features.testpattern.common.TestPatternTokens;
import com.gv.card.service.tracker.StateTracker;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class TestPatternFeatureTest
{
    private final StateTracker tracker = new StateTracker();
    private RuntimeMessage seen;
    /**
     * Field initialisers run in textual order, so tracker exists here; with one interest, seen
     * only ever holds the dashboard unit's state.
     */
    private final StateHandler card = tracker.apply(event -> seen = event.getState());
    private final Key enable1 = key(TestPatternTokens.INPUT_PATTERN_ENABLE, 1);
    private final Key enable2 = key(TestPatternTokens.INPUT_PATTERN_ENABLE, 2);
    private final Key transportMode = key(TestPatternTokens.TRANSPORT_MODE, null);
    private final Key scanRate = key(TestPatternTokens.SCAN_RATE, null);
    private final Key cardBypass = key(TestPatternTokens.CARD_BYPASS, null);
    private TestPatternFeature feature;

    @Before
    public void init()
    {
        set(enable1, false);
        set(enable2, false);
        set(transportMode, "3G");
        set(scanRate, "1080p59.94");
        set(cardBypass, false);
        feature = new TestPatternFeature(tracker, new PropertiesUiMetadataProvider("ui-metadata.properties"),
                transportMode, scanRate, cardBypass, enable1, enable2);
        feature.init();
        // The interest is registered after init, so a dashboard change made during init is not
        // captured, and seen stays null until a later change.
        card.addInterests(Collections.singleton(new UnitOfWork("dashboard", Collections.singletonList(TestPatternConstants.DASHBOARD.info()))));
    }

    @Test
    public void dashboardFollowsTheEnablesAndTheCardBypass()
    {
        set(enable2, true);
        // seen only updates when the dashboard info key changes, so each check assumes the
        // preceding set changed it.
        MTStatus status = dashboard();
        assertEquals(2, status.status);
        assertEquals(" testPatternModeEnabled", status.message);
        // The text is the transport mode followed directly by the scan rate, leading space
        // included.
        assertEquals(" Test pattern enabled: 3G1080p59.94", status.uiText);
        set(transportMode, "HD");
        assertEquals(" Test pattern enabled: HD1080p59.94", dashboard().uiText);

        set(enable2, false);
        assertEquals(1, dashboard().status);

        set(enable1, true);
        set(cardBypass, true);
        assertEquals(-1, dashboard().status);
    }

    @Test
    public void anotherHandlerCannotSetTheDashboard()
    {
        set(TestPatternConstants.DASHBOARD, 5);
        // The card's 5 is dropped, which needs the dashboard key to be owned by the feature's
        // handler; assertEquals compares Objects here, so the stored value must be Integer 0.
        assertEquals(0, card.get(TestPatternConstants.DASHBOARD.name()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownUnitIsRefused()
    {
        // The observer is called directly, bypassing the tracker, with the id of no registered
        // unit.
        feature.updated(new StateChangeEvent("unknown", new RuntimeMessage()));
    }

    private void set(Key key, Object value)
    {
        RuntimeMessage message = new RuntimeMessage();
        // A value equal to the stored one triggers no notification, so seen is not refreshed.
        message.addParameter(key.name(), value);
        card.set(message);
    }

    private MTStatus dashboard()
    {
        return ((MTStatusInfo)((MTParameter)seen.getParameter(TestPatternConstants.DASHBOARD.info())).getValue()).status[0];
    }
}
