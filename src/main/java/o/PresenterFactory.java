package o;

import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;
import common.ResultCallback;
import shared.FollowUnFollowPresenter;
import shared.FullScreenImagePresenter;

/**
 * Singleton that builds a new presenter on every call. Each presenter gets its collaborators from
 * the shared FeatureRegistry. Nothing is cached here, so each caller owns the presenter it
 * receives.
 */
public class PresenterFactory {
  private static PresenterFactory instance;
  private FeatureRegistry featureRegistry;

  /**
   * Private so that instances come only through getInstance. The registry is read once here, and
   * every later presenter uses that same registry.
   */
  private PresenterFactory() {
    featureRegistry = FeatureRegistry.getInstance();
  }

  /**
   * Locks on the class object so that concurrent first calls cannot create two factories. The lock
   * is also taken on every later call.
   */
  public static PresenterFactory getInstance() {
    synchronized (PresenterFactory.class) {
      if (instance == null) instance = new PresenterFactory();
      return instance;
    }
  }

  /** The factory, as the pending-request views ask for it. */
  public static PresenterFactory get() {
    return getInstance();
  }

  public static PresenterFactory instance() {
    return getInstance();
  }

  /** A new pending-request presenter (the request center's), as the request views make theirs. */
  public RequestCenterPresenter createPendingRequestPresenter() {
    return getPanelStatePresenter();
  }

  public RequestCenterPresenter toPresenter() {
    return getPanelStatePresenter();
  }

  public NodeInfoPresenter getNodeInfoPresenter() {
    return new NodeInfoPresenter(featureRegistry.getNodeInfo());
  }

  public FullScreenImagePresenter getSpinnerPresenter() {
    return new FullScreenImagePresenter();
  }

  /**
   * Each call returns a separate presenter bound to the view passed in. Cache the result if one
   * presenter per view is wanted.
   */
  public ChatListPresenter getChatListPresenter(ChatListView view) {
    return new ChatListPresenter(view, featureRegistry.getChatFeature(),
        featureRegistry.getInstalledHandler(), featureRegistry.getLifecycleHandler(),
        PresenterEnvironment.DEFAULT
    );
  }

  public GroupJoinPresenter getGroupJoinPresenter() {
    return new GroupJoinPresenter(featureRegistry.getChatFeature());
  }

  /**
   * Constructor arguments are positional and several come from the same registry. Keep this order
   * aligned with the one-to-one window, which takes the same values plus the click handler.
   */
  public GroupChatWindowPresenter getGroupChatWindowPresenter() {
    return new GroupChatWindowPresenter(featureRegistry.getChatFeature(), featureRegistry.getCallbacks(),
        featureRegistry.getEnabledState(), featureRegistry.getInfo(), featureRegistry.getAppFeature(), featureRegistry.getInstalledHandler(),
        PresenterEnvironment.DEFAULT, featureRegistry.getName());
  }

  public EditImageChatPresenter getEditImagePresenter(){
    return new EditImageChatPresenter(featureRegistry.getChatFeature());
  }

  public FollowUnFollowPresenter getTogglePresenter() {
    return new FollowUnFollowPresenter(featureRegistry.getInstalledHandler());
  }

  public RequestCenterPresenter getPanelStatePresenter() {
    return new RequestCenterPresenter(featureRegistry.getInstalledHandler(),
        featureRegistry.getChatFeature(), PresenterEnvironment.DEFAULT
    );
  }

  public ChatListRecommendedProfilePresenter getTextInputPresenter(RecommendedProfilesBaseViewModel.Listener input) {
    return new ChatListRecommendedProfilePresenter(input, PresenterEnvironment.DEFAULT,
        featureRegistry.getInstalledHandler()
    );
  }

  public ChatReactionViewAllPresenter getChatReactionViewAllPresenter() {
    return new ChatReactionViewAllPresenter(featureRegistry.getInstalledHandler(),
        PresenterEnvironment.DEFAULT
    );
  }

  public DrawerPresenter getDrawerPresenter() {
    return new DrawerPresenter(featureRegistry.getConfig(), featureRegistry.getCount(),
        PresenterEnvironment.DEFAULT
    );
  }

  public BoundsPresenter getBoundsPresenter() {
    return new BoundsPresenter(featureRegistry.getClickHandler(),
        PresenterEnvironment.DEFAULT
    );
  }

  public ExitOrBlockUserPresenter getExitOrBlockUserPresenter() {
    return new ExitOrBlockUserPresenter(PresenterEnvironment.DEFAULT,
        featureRegistry.getInstalledHandler()
    );
  }

  public UnblockUserPresenter getMenuPresenter(UnblockUserView input) {
    return new UnblockUserPresenter(featureRegistry.getInstalledHandler(),
        input
    );
  }

  public GifBottomSheetPresenter gifBottomSheetPresenter() {
    return new GifBottomSheetPresenter(featureRegistry.getInstalledHandler());
  }

  /**
   * Same registry values, in the same order, as the group window. The click handler is inserted
   * before the environment.
   */
  public OneToOneChatWindowPresenter getOneToOneChatWindowPresenter() {
    return new OneToOneChatWindowPresenter(featureRegistry.getChatFeature(),
        featureRegistry.getCallbacks(), featureRegistry.getEnabledState(),
        featureRegistry.getInfo(), featureRegistry.getAppFeature(), featureRegistry.getInstalledHandler(),
        featureRegistry.getClickHandler(), PresenterEnvironment.DEFAULT,
        featureRegistry.getName()
    );
  }

  public BlockUserPresenter getActionItemPresenter(ResultCallback listener) {
    return new BlockUserPresenter(featureRegistry.getInstalledHandler(),
        listener
    );
  }

  public RecyclePresenter getRecyclePresenter() {
    return new RecyclePresenter(featureRegistry.getSupportActionBar(),
        PresenterEnvironment.DEFAULT
    );
  }

  public TabPresenter getTabPresenter(TabView windowCallback) {
    return new TabPresenter(featureRegistry.getName(),
        windowCallback
    );
  }

  public ChatReactionListingPresenter getChatReactionListingPresenter() {
    return new ChatReactionListingPresenter(featureRegistry.getInstalledHandler(),
        PresenterEnvironment.DEFAULT
    );
  }

  /**
   * The one-to-one window presenter here is obtained from the registry, not from this factory's
   * getter. It therefore does not go through getOneToOneChatWindowPresenter above.
   */
  public ContextPresenter getContextPresenter() {
    return new ContextPresenter(featureRegistry.getNonUiContext(),
        instance.featureRegistry.getOneToOneChatWindowPresenter()
    );
  }
}
