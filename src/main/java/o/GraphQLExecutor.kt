package o

/**
 * Runs GraphQL operations; no caller shows a member of it.
 */
interface GraphQLExecutor
