package shared

/**
 * The page type of the block-user sheet (`BlockUserBottomSheet`), which takes whatever page its
 * presenter posts (`o.ContactActionData`) and binds it to its layout's variable.
 */
typealias BlockUserBottomSheetBinding = Any?
