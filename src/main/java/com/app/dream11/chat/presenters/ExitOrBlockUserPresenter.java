/*
 * Builds an ExitOrBlockUserVM that calls back into this presenter as its click handler, and turns
 * each of the three dialog clicks into a PresenterViewEvent that carries a numeric code and no
 * payload. initializeVM assembles the VM from the resource provider, the inviter name held at that
 * moment and the chat config read from socialFeature.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import o.BaseViewModel;
import o.PresenterViewEvent;
import app.ResourceProvider;
import o.SocialFeature;

/**
 * This presenter is used to manage the ExitOrBlockUserVM
 */
public final class ExitOrBlockUserPresenter extends BaseViewModel
        <ExitOrBlockUserVM>
        implements ExitOrBlockUserVM.ExitOrBlockUserHandler {
    public static final Companion Companion = new Companion();
    /**
     * These codes must match the literals passed to PresenterViewEvent in the click handlers
     * below.
     */
    public static final int ON_EXIT_CLICKED = 0;
    public static final int ON_EXIT_BLOCK_CLICKED = 1;
    public static final int ON_CANCEL_CLICKED = 2;

    private final ResourceProvider resourceProvider;
    private final SocialFeature socialFeature;

    /**
     * Starts empty rather than null. initializeVM hands over the current string, so a value set
     * after the VM is built never reaches that VM.
     */
    private String groupInvitorName;

    public ExitOrBlockUserPresenter(final ResourceProvider resourceProvider,
                                    final SocialFeature socialFeature) {
        super();
        this.resourceProvider = resourceProvider;
        this.socialFeature = socialFeature;
        this.groupInvitorName = "";
    }

    public final ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public final SocialFeature getSocialFeature() {
        return socialFeature;
    }

    public final String getGroupInvitorName() {
        return groupInvitorName;
    }

    public final void setGroupInvitorName(final String str) {
        this.groupInvitorName = str;
    }

    public static final class Companion {
        private Companion() {
            /* empty */
        }
    }

    @Override
    public ExitOrBlockUserVM initializeVM() {
        // Passes this presenter as the handler, so the VM's exit, exit-and-block and cancel
        // actions land in the three click methods below.
        return new ExitOrBlockUserVM(this,
                resourceProvider,
                groupInvitorName,
                this.socialFeature.getChatConfig());
    }

    @Override
    public void onExitClicked() {
        postViewEvent(
                new PresenterViewEvent(0, null)
        );

    }

    @Override
    public void onExitBlockClicked() {
        postViewEvent(new PresenterViewEvent(1, null));
    }

    @Override
    public void onCancelClicked() {
        postViewEvent(new PresenterViewEvent(2, null));
    }
}
