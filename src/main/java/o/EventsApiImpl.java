/*
 * Implements EventsApi by forwarding every call to objects supplied by the injected
 * ModuleProvider. Its client handles event queries, fetches, saves, sending requests and storing
 * the client config string. Its network config provides request headers and receives the api key,
 * and its auth supplies the token. Suspending methods take a Continuation and return whatever the
 * client returns, which may be the coroutine-suspended marker. No state is held beyond the
 * provider.
 */
package o;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.EventsConfig;
import common.ModuleProvider;

public final class EventsApiImpl implements EventsApi {
   private final ModuleProvider moduleProvider;

   @Inject
   public EventsApiImpl(ModuleProvider moduleProvider) {
      Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
      this.moduleProvider = moduleProvider;
   }

   @Override
   public Object filterEvents(EventColumn column, ArrayList<String> items) {
      // Differs from unfilterEvents only in the "FILTERED" query kind.
      return this.moduleProvider.getClient().queryEvents(column, "FILTERED", items);
   }

   @Override
   public Object getClientConfig() {
      // Reads the same key that saveClientConfig writes, so a saved config can be read back here.
      return this.moduleProvider.getClient().getString("Plugger_Events_Client_Config");
   }

   @Override
   public EventsConfig getConfig() {
      return this.moduleProvider.getStore();
   }

   @Override
   public Object postClientConfig(Map<String, String> params, Continuation<? super EventsResponse<? extends Object>> continuation) {
      // The network object must be an EventsConfigProvider for this cast to succeed, since the
      // client name is taken from it.
      String name = ((EventsConfigProvider)this.moduleProvider.getNetwork()).getClient().getName();
      Map<String, String> headers = this.moduleProvider.getNetwork().getConfig().getHeaders();
      // The request carries params, the current headers and the client name, and has no payload.
      return this.moduleProvider.getClient().send(new EventsRequest(RequestType.EVENTS_CLIENT_CONFIG, params, headers, false, false, name, null, null, false, null, 984), continuation);
   }

   @Override
   public Object postEvents(EventsPayload payload, Continuation<? super EventsResponse<? extends Object>> continuation) {
      RequestType type = RequestType.POST_EVENTS;
      Map<String, String> headers = this.moduleProvider.getNetwork().getConfig().getHeaders();
      // Unlike postClientConfig, this request sends the payload with no params or client name.
      return this.moduleProvider.getClient().send(new EventsRequest(type, null, headers, false, false, null, payload, null, false, null, 946), continuation);
   }

   @Override
   public Object saveClientConfig(String config) {
      this.moduleProvider.getClient().saveString("Plugger_Events_Client_Config", config);
      // Returns Unit.INSTANCE so Kotlin callers receive a Unit result.
      return Unit.INSTANCE;
   }

   @Override
   public Object saveEvents(EventColumn column, List<DbEvent> events, Continuation<? super Unit> continuation) {
      Object result = this.moduleProvider.getClient().saveEvents(column, events, continuation);
      // The COROUTINE_SUSPENDED sentinel means the save is still pending, so it is
      // handed back to the caller unchanged; any other result is replaced by
      // Unit.INSTANCE.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   @Override
   public Object unfilterEvents(EventColumn column, ArrayList<String> items) {
      return this.moduleProvider.getClient().queryEvents(column, "UNFILTERED", items);
   }

   @Override
   public void updateApiKey() {
      // Stores the auth token's current value under "api-key" in the network config.
      this.moduleProvider.getNetwork().getConfig().put("api-key", this.moduleProvider.getAuth().getToken().getValue());
   }

   @Override
   public Object fetchEvents(EventColumn column, ArrayList<String> items, String value, int count, Continuation<? super Integer> continuation) {
      // Same as fetchEventsBatch except that count is also passed to the client.
      return this.moduleProvider.getClient().fetchEvents(column, items, value, count, continuation);
   }

   @Override
   public Object fetchEventsBatch(EventColumn column, ArrayList<String> items, String value, Continuation<? super Integer> continuation) {
      return this.moduleProvider.getClient().fetchEventsBatch(column, items, value, continuation);
   }
}
