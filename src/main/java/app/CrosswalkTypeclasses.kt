package app

/**
 * The typeclasses CrosswalkInstance joins: the crosswalk base over the kind F, and the mapping and
 * folding ones. No caller asks them for members, so they declare none.
 */
interface BaseTypeclass<F>

interface MappingTypeclass

interface FoldingTypeclass
