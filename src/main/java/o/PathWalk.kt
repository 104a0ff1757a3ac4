/*
 * Walks a file tree from a start path as a lazy sequence of paths, yielding files and, if asked,
 * directories. Each iterator call starts a new walk, using a queue for breadth-first order or a
 * stack for depth-first order. Paths are wrapped in DirectoryEntry objects that point to their
 * parent, so PathEntries.isCycle can spot a directory reached again and the walk throws
 * FileSystemLoopException. Children come from a ChildrenProvider that follows links exactly when
 * linkOptions does.
 */
package o

import java.nio.file.FileSystemLoopException
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathWalkOption
import kotlin.io.path.exists
import kotlin.io.path.isDirectory

class PathWalk(
    private val start: Path,
    private val options: Array<out PathWalkOption>,
) : Sequence<Path> {
    /**
     * These flags are read again from options on every access, and linkOptions decides whether
     * isDirectory follows symbolic links.
     */
    private val followLinks: Boolean get() = PathOptions.contains(options, PathWalkOption.FOLLOW_LINKS)
    private val includeDirectories: Boolean get() = PathOptions.contains(options, PathWalkOption.INCLUDE_DIRECTORIES)
    private val isBreadthFirst: Boolean get() = PathOptions.contains(options, PathWalkOption.BREADTH_FIRST)
    private val linkOptions: Array<LinkOption> get() = LinkOptions.of(followLinks)

    override fun iterator(): Iterator<Path> {

        // No disk access happens here; the builder body runs only when the caller first asks for
        // an element.
        return if (isBreadthFirst) breadthFirst() else depthFirst()
    }

    /**
     * Entries leave from the front and children join at the back, so every child of a directory is
     * yielded before any grandchild.
     */
    private fun breadthFirst(): Iterator<Path> = iterator<Path> {
        val childProvider = ChildrenProvider(followLinks)
        val queue: ArrayDeque<DirectoryEntry> = ArrayDeque()
        // The start entry has no parent
        val startDirectoryEntry = DirectoryEntry(
            start,
            PathEntries.attributesOf(start, linkOptions),
            null
        )
        queue.addLast(startDirectoryEntry)

        while (queue.isNotEmpty()) {
            val directoryEntry = queue.removeFirst()

            val directoryOrFileEntry = directoryEntry.path

            // With FOLLOW_LINKS, a link to a directory counts as a directory and is descended
            // into. The cycle check runs before the directory is yielded.
            if (directoryOrFileEntry.isDirectory(*linkOptions)) {
                if (PathEntries.isCycle(directoryEntry)) {
                    throw FileSystemLoopException(directoryOrFileEntry.toString())
                }
                if (includeDirectories) {
                    yield(directoryOrFileEntry)
                }

                if (directoryOrFileEntry.isDirectory(*linkOptions))
                    queue.addAll(childProvider.childrenOf(directoryEntry))
            } else {
                // A non-directory is yielded only if the entry itself exists without following
                // links. A vanished path is skipped, while a symbolic link with a missing target
                // is still yielded.
                if (directoryOrFileEntry.exists(LinkOption.NOFOLLOW_LINKS)) {
                    yield(directoryOrFileEntry)
                }
            }
        }
    }

    /**
     * Each stacked entry keeps its own children iterator, so the walk resumes where it left off
     * and yields a directory before its contents.
     */
    private fun depthFirst(): Iterator<Path> = iterator<Path> {
        val childProvider = ChildrenProvider(followLinks)
        val stack: ArrayDeque<DirectoryEntry> = ArrayDeque()

        // The root entry has no parent
        val rootEntry = DirectoryEntry(
            start,
            PathEntries.attributesOf(start, linkOptions),
            null
        )

        val directoryOrFileEntry = rootEntry.path
        if (directoryOrFileEntry.isDirectory(*linkOptions)) {
            if (PathEntries.isCycle(rootEntry)) {
                throw FileSystemLoopException(directoryOrFileEntry.toString())
            }

            if (includeDirectories) {
                yield(directoryOrFileEntry)
            }

            if (directoryOrFileEntry.isDirectory(*linkOptions)) {
                // children must be set before pushing, because the loop reads it with !! for every
                // entry on the stack.
                rootEntry.children = childProvider.childrenOf(rootEntry).iterator()
                stack.addLast(rootEntry)
            }
        } else {
            if (directoryOrFileEntry.exists(LinkOption.NOFOLLOW_LINKS)) {
                yield(directoryOrFileEntry)
            }
        }

        // Each pass advances one child of the deepest open directory. When that iterator runs out,
        // the directory is popped and its parent resumes.
        while (stack.isNotEmpty()) {
            val topDirectoryEntry = stack.last()

            val children = topDirectoryEntry.children!!

            if (children.hasNext()) {
                val entry = children.next()

                val directoryOrFileEntry2 = entry.path
                if (directoryOrFileEntry2.isDirectory(*linkOptions)) {
                    if (PathEntries.isCycle(entry)) {
                        throw FileSystemLoopException(directoryOrFileEntry2.toString())
                    }

                    if (includeDirectories) {
                        yield(directoryOrFileEntry2)
                    }
                    if (directoryOrFileEntry2.isDirectory(*linkOptions)) {
                        entry.children = childProvider.childrenOf(entry).iterator()
                        stack.addLast(entry)
                    }
                } else {
                    if (directoryOrFileEntry2.exists(LinkOption.NOFOLLOW_LINKS)) {
                        yield(directoryOrFileEntry2)
                    }
                }
            } else {
                stack.removeLast()
            }
        }
    }
}
