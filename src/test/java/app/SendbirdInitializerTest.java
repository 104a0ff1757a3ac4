package app;

import static org.junit.Assert.assertEquals;

import com.app.dream11.model.DataHolderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import o.AppService;
import o.HttpClient;
import shared.CoreComponentFactory;
import shared.Device;

@RunWith(RobolectricTestRunner.class)
public class SendbirdInitializerTest {

    @Test
    public void aFailedStartReachesOnlyTheFailureCallback() {
        DataHolderFactory.init(RuntimeEnvironment.getApplication());
        Device device = CoreComponentFactory.getFactory().create().device();
        List<String> heard = new ArrayList<>();

        // No chat server here: the SDK's start-up fails, whatever application id the config holds.
        new SendbirdInitializer(device, new AppService(new HttpClient.Default(), device))
                .init(() -> { heard.add("success"); return Unit.INSTANCE; },
                      () -> { heard.add("failure"); return Unit.INSTANCE; });

        assertEquals(List.of("failure"), heard);
    }
}
