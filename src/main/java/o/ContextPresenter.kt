package o

import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter

/**
 * The presenter the factory makes over the app's non-UI feature and a one-to-one chat window's
 * presenter; no screen of the tree shows it yet, so it holds only what the factory hands it.
 */
class ContextPresenter(val nonUiContext: NonUiContext, val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter)
