/*
 * Declares one interface that joins the base, mapping and folding typeclass contracts.
 */
package app

interface CrosswalkInstance : BaseTypeclass<Any?>, MappingTypeclass, FoldingTypeclass
