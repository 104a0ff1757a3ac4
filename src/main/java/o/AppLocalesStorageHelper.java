/*
 * Factory that builds a ConversationService from five injected providers: get() pulls one instance
 * from each provider and hands them, in constructor order, to newInstance, which constructs the
 * service directly. Nothing is cached here, so every get() call asks each provider again and
 * returns a new ConversationService. The two ConversationStore providers are kept apart and fill
 * the first and second constructor arguments respectively, so swapping them changes which store
 * lands in which slot.
 */
package o;

import javax.inject.Provider;

public final class AppLocalesStorageHelper implements ProviderType {
  private final Provider<ConversationStore> conversationProvider;

  private final Provider<ConversationStore> conversation1Provider;

  private final Provider<TransportScheduler> aggregatorProvider;

  private final Provider<SessionManager> managerProvider;

  private final Provider<ServiceCommand> commandProvider;

  public AppLocalesStorageHelper(Provider<ConversationStore> conversationProvider,
      Provider<ConversationStore> conversation1Provider,
      Provider<TransportScheduler> aggregatorProvider,
      Provider<SessionManager> managerProvider,
      Provider<ServiceCommand> commandProvider) {
    this.conversationProvider = conversationProvider;
    this.conversation1Provider = conversation1Provider;
    this.aggregatorProvider = aggregatorProvider;
    this.managerProvider = managerProvider;
    this.commandProvider = commandProvider;
  }

  @Override
  public ConversationService get() {
    // Providers are invoked left to right, so any side effects of their get() calls happen in that
    // order.
    return newInstance(conversationProvider.get(), conversation1Provider.get(), aggregatorProvider.get(), managerProvider.get(), commandProvider.get());
  }

  public static AppLocalesStorageHelper create(Provider<ConversationStore> conversationProvider,
      Provider<ConversationStore> conversation1Provider,
      Provider<TransportScheduler> aggregatorProvider,
      Provider<SessionManager> managerProvider,
      Provider<ServiceCommand> commandProvider) {
    return new AppLocalesStorageHelper(conversationProvider, conversation1Provider, aggregatorProvider, managerProvider, commandProvider);
  }

  public static ConversationService newInstance(ConversationStore conversation,
      ConversationStore conversation1,
      TransportScheduler aggregator, SessionManager manager,
      ServiceCommand command) {
    return new ConversationService(conversation, conversation1, aggregator, manager, command);
  }
}
