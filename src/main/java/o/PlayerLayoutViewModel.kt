package o

import androidx.lifecycle.ViewModel

/** The view model bound to the player layout (PlayerLayoutBinding.viewModel). */
class PlayerLayoutViewModel : ViewModel()
