/*
 * Lazily walks a file tree as a Kotlin Sequence of Files. Each iterator keeps a stack of nodes in
 * which every node's step yields its next file or null once finished. Directory nodes follow the
 * chosen direction: top-down yields a directory before its children, bottom-up yields it after
 * them. The optional onEnter callback can skip a directory, onLeave runs when a directory is
 * finished, and onFail gets the directory whenever listing its children fails. maxDepth caps how
 * deep the stack may grow before subdirectories are yielded as plain entries.
 */
package o;

import kotlin.Unit;
import kotlin.collections.AbstractIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.AccessDeniedException;
import kotlin.io.FileWalkDirection;

public final class FileWalker implements Sequence<File> {
  private final File root;
  private final FileWalkDirection direction;
  private final Function1<File, Boolean> onEnter;
  private final Function1<File, Unit> onLeave;
  private final Function2<File, IOException, Unit> onFail;
  private final int maxDepth;

  /**
   * Static accessors through which the iterator and its nodes read the walker's settings.
   */
  public static final Function2 getOnFail(FileWalker walker) {
    return walker.onFail;
  }

  /**
   * Any of the callbacks may be null, and each use site treats null as no callback.
   */
  private FileWalker(File start, FileWalkDirection direction, Function1<? super File, Boolean> onEnter, Function1<? super File, Unit> onLeave, Function2<? super File, ? super IOException, Unit> onFail, int maxDepth) {
    this.root = start;
    this.direction = direction;
    this.onEnter = (Function1<File, Boolean>) onEnter;
    this.onLeave = (Function1<File, Unit>) onLeave;
    this.onFail = (Function2<File, IOException, Unit>) onFail;
    this.maxDepth = maxDepth;
  }

  // Bit 2 of the mask selects the default direction, bit 32 the default depth limit.
  FileWalker(File start, FileWalkDirection direction,
      Function1 onEnter,
      Function1 onLeave,
      Function2 onFail,
      int maxDepth,
      int mask) {
    // The public two-argument constructor passes depth 0 with mask 32, so maxDepth becomes
    // Integer.MAX_VALUE and the given direction is kept; mask 34 would also force TOP_DOWN.
    this(start,
        (mask & 2) != 0? FileWalkDirection.TOP_DOWN: direction,
        onEnter,
        onLeave,
        onFail,
        (mask & 32) != 0? Integer.MAX_VALUE: maxDepth);
  }

  public static final Function1 getOnLeave(FileWalker walker) {
    return walker.onLeave;
  }

  public static final FileWalkDirection getDirection(FileWalker walker) {
    return walker.direction;
  }

  public static final File getRoot(FileWalker walker) {
    return walker.root;
  }

  public static final int getMaxDepth(FileWalker walker) {
    return walker.maxDepth;
  }

  public static final Function1 getOnEnter(FileWalker walker) {
    return walker.onEnter;
  }

  public FileWalker(File start, FileWalkDirection direction) {
    // The null checks run after delegation, because the this(...) call has to come first.
    this(start, direction, null, null, null, 0, 32);
    Intrinsics.checkNotNullParameter(start, "start");
    Intrinsics.checkNotNullParameter(direction, "direction");
  }

  @Override
  public Iterator<File> iterator() {
    // Each call builds a fresh iterator, so the sequence can be walked more than once and reads
    // the disk anew each time.
    return new WalkIterator();
  }

  static abstract class DirNode extends FileNode {

    public DirNode(File rootDir) {
      super(rootDir);
      Intrinsics.checkNotNullParameter(rootDir, "rootDir");
    }
  }

  final class WalkIterator extends AbstractIterator<File> {

    /**
     * The stack size equals the current depth; the top node is the one being stepped.
     */
    private final ArrayDeque<FileNode> stack = new ArrayDeque();

    public WalkIterator() {
      // A root that is neither a directory nor a file, such as a missing path, gives an empty
      // sequence.
      if(getRoot(FileWalker.this).isDirectory()) {
        stack.push(createNode(getRoot(FileWalker.this)));
      } else if(getRoot(FileWalker.this).isFile()) {
        stack.push(new SingleFileNode(getRoot(FileWalker.this)));
      } else {
        done();
      }

    }

    @Override
    protected void computeNext() {
      File file = nextFile();
      if(file != null) {
        setNext(file);
      } else {
        done();
      }

    }

    private final DirNode createNode(File file) {
      DirNode node;
      switch(FileWalker.getDirection(FileWalker.this)) {
        case BOTTOM_UP:
          node = new BottomUpNode(file);
          break;
        case TOP_DOWN:
          node = new TopDownNode(file);
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      return node;
    }

    /**
     * A null step means the top node is finished, so it is popped and its parent resumes. A step
     * is yielded as-is when it is the node's own file, is not a directory, or the depth cap is
     * reached. Otherwise a node is pushed for the subdirectory, and that new node yields the
     * subdirectory itself later. With maxDepth 1, the root's child directories are hit at stack
     * size 1 and returned without descending, and onEnter and onLeave are not called for them.
     */
    private final File nextFile() {
      while(true) {
        FileNode node;
        if((node = stack.peek()) != null) {
          File step = node.step();
          if(step == null) {
            stack.pop();
            continue;
          }

          if(Intrinsics.areEqual(step, node.getFile())
              || !step.isDirectory()
              || stack.size() >= getMaxDepth(FileWalker.this)) {
            return step;
          }

          stack.push(createNode(step));
          continue;
        }

        return null;
      }
    }

    final FileWalker getWalker() {
      return FileWalker.this;
    }

    final class BottomUpNode extends DirNode {

      private int index;
      private File[] children;
      private boolean visitedSelf;
      private boolean failed;
      /**
       * Enclosing iterator, used to reach the walker's callbacks.
       */
      final WalkIterator owner;

      public BottomUpNode(File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        owner = WalkIterator.this;
      }

      @Override
      public File step() {
        // On the first call, rejection by onEnter returns null, so the directory and everything
        // below it are skipped and onLeave is not called.
        if(!failed && children == null) {
          Function1 enter = FileWalker.getOnEnter(owner.getWalker());
          if(enter != null && !((Boolean) enter.invoke(getFile())).booleanValue()) {
            return null;
          }

          if((children = getFile().listFiles()) == null) {
            Function2 fail = FileWalker.getOnFail(owner.getWalker());
            if(fail != null) {
              fail.invoke(getFile(), new AccessDeniedException(getFile(), (File) null, "Cannot list files in a directory"));
            }

            // A failed listing is not retried; the walk then goes straight to yielding the
            // directory itself.
            failed = true;
          }
        }

        File[] files = children;
        if(files != null) {
          int current = index;
          Intrinsics.checkNotNull(files);
          if(current < files.length) {
            File[] next = children;
            Intrinsics.checkNotNull(next);
            return next[index++];
          }
        }

        // The directory itself comes after all its children, even when listing failed; the next
        // call runs onLeave and ends the node.
        if(!visitedSelf) {
          visitedSelf = true;
          return getFile();
        }

        Function1 leave = FileWalker.getOnLeave(owner.getWalker());
        if(leave != null) {
          leave.invoke(getFile());
        }

        return null;
      }
    }

    final class SingleFileNode extends FileNode {

      /**
       * Lets the single root file be yielded exactly once.
       */
      private boolean visited;

      public SingleFileNode(File rootFile) {
        super(rootFile);
        Intrinsics.checkNotNullParameter(rootFile, "rootFile");
      }

      @Override
      public File step() {
        if(visited) {
          return null;
        } else {
          visited = true;
          return getFile();
        }
      }
    }

    final class TopDownNode extends DirNode {

      private File[] children;
      private int index;
      private boolean visitedSelf;

      public TopDownNode(File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
      }

      @Override
      public File step() {
        // onEnter is checked before the directory is yielded, so a rejected directory is skipped
        // together with its contents.
        if(!visitedSelf) {
          Function1 enter = FileWalker.getOnEnter(FileWalker.this);
          if(enter != null && !((Boolean) enter.invoke(getFile())).booleanValue()) {
            return null;
          }

          visitedSelf = true;
          return getFile();
        }

        File[] files = children;
        if(files != null) {
          int current = index;
          Intrinsics.checkNotNull(files);
          // All children have been yielded, so onLeave runs and the node ends.
          if(current >= files.length) {
            Function1 leave = FileWalker.getOnLeave(FileWalker.this);
            if(leave != null) {
              leave.invoke(getFile());
            }

            return null;
          }
        }

        // The first call after the directory itself lists its children. A failed listing or an
        // empty one goes straight to onLeave, and the directory has already been yielded.
        if(children == null) {
          if((children = getFile().listFiles()) == null) {
            Function2 fail = FileWalker.getOnFail(FileWalker.this);
            if(fail != null) {
              fail.invoke(getFile(), new AccessDeniedException(getFile(), (File) null, "Cannot list files in a directory"));
            }
          }

          File[] listed = children;
          if(listed != null) {
            Intrinsics.checkNotNull(listed);
            if(listed.length != 0) {
              File[] next = children;
              Intrinsics.checkNotNull(next);
              return next[index++];
            }
          }

          Function1 leave = FileWalker.getOnLeave(FileWalker.this);
          if(leave != null) {
            leave.invoke(getFile());
          }

          return null;
        }

        // Here the children are listed and index is still below their count.
        File[] next = children;
        Intrinsics.checkNotNull(next);
        return next[index++];
      }
    }
  }

  /**
   * Base for stack entries. step returns the next file or null when the node is done, and nextFile
   * pops a node once it has returned null.
   */
  abstract static class FileNode {

    private final File file;

    public final File getFile() {
      return this.file;
    }

    public FileNode(File root) {
      Intrinsics.checkNotNullParameter(root, "root");
      this.file = root;
    }

    public abstract File step();
  }
}
