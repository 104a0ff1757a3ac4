/*
 * A React Native hosted container that, when attached to a window, builds a chat fragment from its
 * route name and params and shows it through the child fragment manager of the fragment holding
 * this view. Fragments are tagged with the route name, so a later attach for the same route finds
 * the existing one, pops the back stack down to it and forwards any group invite instead of adding
 * a new one. routeName and params are read only in onAttachedToWindow, so the setters must run
 * before attach for their values to take effect. A Choreographer loop re-measures and lays out the
 * view on every frame until the view is detached.
 */
package com.app.dream11.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.ui.BaseChatWindowFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.BaseFragmentMVP;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReadableMap;

import common.ExceptionLogger;

import org.json.JSONObject;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public class NativeFrameLayout extends FrameLayout {
    /**
     * Starts as "" so the switch in updateFragment has a value before any setter runs; setRoute
     * keeps this non-null, while setRouteName stores whatever it is given.
     */
    private String routeName = "";
    private ReadableMap params;

    public NativeFrameLayout(Context context) {
        super(context);
    }

    public NativeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets onDraw run for this view; only views inflated with attributes get this, not ones
        // built with the one-argument constructor.
        setWillNotDraw(false);
    }

    public final void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * setRouteParams and setParams write the same field, so whichever runs last wins.
     */
    public final void setRouteParams(ReadableMap params) {
        this.params = params;
    }

    public final void setParams(ReadableMap params) {
        this.params = params;
    }

    public final void setRoute(String routeName) {
        this.routeName = routeName != null ? routeName : "";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach is the only trigger, so each re-attach rebuilds the fragment and starts a fresh
        // frame loop; the previous loop was removed in onDetachedFromWindow.
        updateFragment();
    }

    private void updateFragment() {
        startLayoutLoop();
        // findFragment walks up from this view to the Fragment whose view contains it; androidx
        // throws IllegalStateException when there is none.
        androidx.fragment.app.FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
        switch (routeName) {
            case "Chat":
                // When a fragment tagged with ChatListFragment's simple class name already exists,
                // the new chat list gets no params, so it carries neither an invite flow state nor
                // the deeplink flag.
                if (isChatListShowing())
                    currentFragment = createChatList(null);
                else
                    currentFragment = createChatList(params);
                break;
            case "DMChatWindow":
                // Chat window routes need params; for these with null params, or for any route
                // name not listed, currentFragment keeps its previous value, which starts as a
                // plain BaseFragment.
                if (params != null)
                    currentFragment = createOneToOneChatWindow(params);
                break;
            case "GroupChatWindow":
                if (params != null)
                    currentFragment = createGroupChatWindow(params);
                break;
        }
        // Uses the same tag that commitFragment gives, so it finds a fragment committed for this
        // route on an earlier attach.
        Fragment routeFragment = findRouteFragment(fragmentManager);
        /*A fragment for this route already exists*/
        if (routeFragment != null) {
            popBackStackUntilRoute(fragmentManager);
            //pass a group invite on to the chat list already shown
            if (routeFragment instanceof ChatListFragment &&
                    currentFragment != null && currentFragment.getFlowState() != null && currentFragment.getFlowState().getFlowState() == FlowStates.GROUP_INVITE) {
                ((ChatListFragment) routeFragment).onNewGroupInviteFlowState(currentFragment.getFlowState());
            }
        }
        /*No fragment for this route yet*/
        else {
            // Taken before the commit and the same object currentFragment returns, so the extras
            // added below reach the committed fragment.
            FlowState deepLinkFlowState = currentFragment != null ? currentFragment.getFlowState() : null;
            commitFragment(currentFragment, fragmentManager);
            // hand a group invite to the new chat list
            if (currentFragment instanceof ChatListFragment && currentFragment.getFlowState() != null && currentFragment.getFlowState().getFlowState() == FlowStates.GROUP_INVITE) {
                try {
                    // For params gameId "g1" and groupId "x9" this yields
                    // {"gameID":"g1","groupId":"x9","pushType":"groups"}; org.json drops a key
                    // whose value is null.
                    JSONObject launchData = new JSONObject();
                    launchData.put("gameID", params != null ? params.getString("gameId") : null);
                    launchData.put("groupId", params != null ? params.getString("groupId") : null);
                    launchData.put("pushType", "groups");
                    if (deepLinkFlowState != null)
                        deepLinkFlowState.putExtra("launchData", launchData.toString());
                    if (deepLinkFlowState != null)
                        deepLinkFlowState.putExtra("gameID", params != null ? params.getString("gameId") : null);
                    if (deepLinkFlowState != null)
                        deepLinkFlowState.putExtra("pushType", "groups");
                    // Both branches cast to ChatListFragment; an MVP-based list receives the state
                    // through setDeeplinkflowState, any other through onNewGroupInviteFlowState.
                    if (currentFragment instanceof BaseFragmentMVP) {
                        ((ChatListFragment) currentFragment).setDeeplinkflowState(deepLinkFlowState);
                    } else {
                        ((ChatListFragment) currentFragment).onNewGroupInviteFlowState(deepLinkFlowState);
                    }
                } catch (Exception e) {
                    // The fragment is already committed at this point, so a failure here only
                    // loses the invite extras.
                    ExceptionLogger.log(e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the last fragment built by updateFragment; onViewRemoved reads it and
     * onDetachedFromWindow sets it to null.
     */
    private BaseFragment currentFragment = new BaseFragment();


    //If the actual backstack is larger than required, start popping backstack
    private void popBackStackUntilRoute(androidx.fragment.app.FragmentManager fragmentManager) {
        // The loop ends when the top entry's name equals routeName or when popBackStackImmediate
        // reports nothing left to pop; with an empty stack the name is "", so an empty routeName
        // stops at once.
        while (!routeName.equals(currentBackStackName(fragmentManager))) {
            boolean popped = fragmentManager.popBackStackImmediate();
            if (!popped) break;
        }
    }

    private Fragment findRouteFragment(androidx.fragment.app.FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(routeName);
    }

    /**
     * Returns the name of the top back-stack entry, or "" when the stack is empty or that entry
     * has no name; with entries [Chat, DMChatWindow] the count is 2 and index 1 gives
     * "DMChatWindow".
     */
    private static String currentBackStackName(androidx.fragment.app.FragmentManager fragmentManager) {
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount >= 1) {
            String backStackTag = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            if (backStackTag != null) {
                return backStackTag;
            }
        }
        return "";
    }

    private void commitFragment(BaseFragment fragment, androidx.fragment.app.FragmentManager fragmentManager) {
        try {
            if (fragment == null) {
                return;
            }
            // Replaces whatever sits in the container whose id equals this view's id, so the view
            // needs an id known to the host fragment; commitNow runs the change synchronously, so
            // findRouteFragment can see it right after.
            fragmentManager.beginTransaction().replace(getId(), fragment, routeName).commitNow();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Missing keys fall back to screen "", contestId "", entryPoint "", routeName null,
     * contestChatType "none", showMenuBar true and the other flags false; groupId is read without
     * a hasKey check and mapped to "" when null.
     */
    private static GroupChatWindowFragment createGroupChatWindow(ReadableMap params) {
        final GroupChatWindowFragment chatWindowFragment = new GroupChatWindowFragment();
        String groupId = params.getString("groupId");
        groupId = groupId == null ? "" : groupId;

        String screen = params.hasKey("screen") ? params.getString("screen") : "";
        screen = screen == null ? "" : screen;

        String contestChatType = params.hasKey("contestChatType") ? params.getString("contestChatType") : "none";

        boolean isGroupLeaderboard = params.hasKey("isGroupLeaderboard") && params.getBoolean("isGroupLeaderboard");
        // Absent key gives true, so the menu bar shows unless params explicitly pass false.
        boolean showMenuBar = !params.hasKey("showMenuBar") || params.getBoolean("showMenuBar");
        boolean isMinimizeButtonVisible = params.hasKey("isMinimizeButtonVisible") && params.getBoolean("isMinimizeButtonVisible");
        String entryPoint = params.hasKey("entryPoint") ? params.getString("entryPoint") : "";
        String routeName = params.hasKey("routeName") ? params.getString("routeName") : null;

        String contestId = params.hasKey("contestId") ? params.getString("contestId") : "";
        boolean showGroupLeaderboard = (params.hasKey("showGroupLeaderboard") && params.getBoolean("showGroupLeaderboard"));

        // Whether the key is absent or holds null, a group window ends up with "none".
        contestChatType = contestChatType == null ? "none" : contestChatType;
        entryPoint = entryPoint == null ? "" : entryPoint;

        FlowState flowState = new GroupChatFlowState(groupId, screen, contestId, isGroupLeaderboard, isMinimizeButtonVisible, showMenuBar, showGroupLeaderboard, contestChatType, entryPoint, routeName);
        chatWindowFragment.setFlowState(flowState);
        return chatWindowFragment;
    }

    /**
     * Same defaults as the group window except that a null contestChatType becomes "" rather than
     * "none"; screen is read without a hasKey check.
     */
    private static OneToOneChatWindowFragment createOneToOneChatWindow(ReadableMap params) {
        final OneToOneChatWindowFragment chatWindowFragment = new OneToOneChatWindowFragment();
        String groupId = params.getString("groupId");
        groupId = groupId == null ? "" : groupId;

        String screen = params.getString("screen");
        boolean isFromProfile = params.hasKey("isFromProfile") && params.getBoolean("isFromProfile");
        String contestId = params.hasKey("contestId") ? params.getString("contestId") : "";
        String contestChatType = params.hasKey("contestChatType") ? params.getString("contestChatType") : "none";
        boolean showMenuBar = !params.hasKey("showMenuBar") || params.getBoolean("showMenuBar");
        String entryPoint = params.hasKey("entryPoint") ? params.getString("entryPoint") : "";
        boolean isMinimizeButtonVisible = params.hasKey("isMinimizeButtonVisible") && params.getBoolean("isMinimizeButtonVisible");
        String routeName = params.hasKey("routeName") ? params.getString("routeName") : null;

        screen = screen == null ? "" : screen;
        contestChatType = contestChatType == null ? "" : contestChatType;
        entryPoint = entryPoint == null ? "" : entryPoint;

        FlowState flowState = new OneToOneChatFlowState(groupId, isFromProfile, screen, contestId, isMinimizeButtonVisible, showMenuBar, contestChatType, entryPoint, routeName);
        chatWindowFragment.setFlowState(flowState);
        return chatWindowFragment;
    }

    private static ChatListFragment createChatList(ReadableMap params) {
        final ChatListFragment chatListFragment = new ChatListFragment();
        // The default list state; it is replaced below only for a group invite, and the
        // isFromChatWindowDeeplink extra stays on the discarded default.
        FlowState chatListFlowState = new FlowState(FlowStates.CHAT_GROUP_LIST);
        // True only when params exist, contain the key and hold true; a missing key or null params
        // gives false.
        chatListFlowState.putExtra("isFromChatWindowDeeplink", params != null && params.hasKey("isFromChatWindowDeeplink") && params.getBoolean("isFromChatWindowDeeplink") == true);
        try {
            // The name match is case-sensitive and false when flowStateName is null, so only an
            // exact GROUP_INVITE name with a non-null groupId switches to an invite state.
            if (params != null && StringsKt.equals(params.getString("flowStateName"), FlowStates.GROUP_INVITE.name(), false)) {
                String groupId = params.getString("groupId");
                if (groupId != null) {
                    FlowState deeplinkFlowState = new GroupInviteFlowState(groupId);
                    chatListFlowState = deeplinkFlowState;
                    deeplinkFlowState.putExtra("timeStamp", params.getString("timeStamp"));
                }
            }

        } catch (Exception e) {
            ExceptionLogger.log(e);
            e.printStackTrace();
        }
        chatListFragment.setFlowState(chatListFlowState);
        return chatListFragment;
    }


    private boolean isChatListShowing() {
        FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
        // The Kotlin class's simple name is "ChatListFragment", which differs from the route tag
        // "Chat" used by commitFragment.
        String tag = Reflection.getOrCreateKotlinClass(ChatListFragment.class).getSimpleName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null && fragment instanceof ChatListFragment;
    }

    /**
     * Kept so onDetachedFromWindow can remove the pending callback.
     */
    private Choreographer.FrameCallback layoutCallback;

    // Measures and lays out this view again on every frame
    private void startLayoutLoop() {
        NativeFrameLayout view = this;
        layoutCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                view.relayout();
                // Fires the view tree's OnGlobalLayoutListeners as though a layout pass had just
                // finished.
                view.getViewTreeObserver().dispatchOnGlobalLayout();
                // Re-posts the same object each frame, which lets removeFrameCallback with
                // layoutCallback stop the loop.
                Choreographer.getInstance().postFrameCallback(this);
            }
        };
        Choreographer.getInstance().postFrameCallback(layoutCallback);
    }


    public final void relayout() {
        // Uses the current measured size as exact specs, so the size stays fixed while children
        // are re-measured; a view measured at 1080 by 600 is measured at exactly 1080 by 600 and
        // laid out at (0, 0, 1080, 600).
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Before a child leaves, clears the rows of the current chat window's message list; after
     * detach currentFragment is null, the instanceof test fails and nothing is cleared.
     */
    @Override
    public void onViewRemoved(View child) {
        try {
            Fragment fragment = currentFragment;
            BaseChatWindowFragment chatWindowFragment = fragment instanceof BaseChatWindowFragment ? (BaseChatWindowFragment) fragment : null;

            if (chatWindowFragment != null) {
                ViewGroup chatList = chatWindowFragment.getChatMessageRecyclerView();
                if (chatList != null) {
                    chatList.removeAllViews();
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        super.onViewRemoved(child);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared first so later onViewRemoved calls during teardown skip the message-list
        // cleanup.
        currentFragment = null;
        if (layoutCallback != null) {
            Choreographer.getInstance().removeFrameCallback(layoutCallback);
            layoutCallback = null;
        }
        super.onDetachedFromWindow();
    }
}
