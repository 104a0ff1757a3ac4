/*
 * Singly linked chain of ranges. Each node is bounded by start and end markers compared by their
 * offset, and carries kind, tag and anchor values.
 */
package o;

class RetryPolicy {
  int kind;
  
  Marker end;
  
  Marker anchor;
  
  RetryPolicy next;
  
  String tag;
  
  Marker start;
  
  // Cuts the range [from, to) out of the chain, trimming or splitting overlapping nodes; a null "to" means open-ended.
  static RetryPolicy removeRange(RetryPolicy policy, Marker from, Marker to) {
    if (policy == null)
      return null; 
    // The tail is trimmed first, so recursion depth equals the chain length.
    policy.next = removeRange(policy.next, from, to);
    int startOffset = policy.start.offset;
    int endOffset = policy.end.offset;
    int fromOffset = from.offset;
    int toOffset;
    if (to == null) {
      toOffset = Integer.MAX_VALUE;
    } else {
      toOffset = to.offset;
    } 
    // Ranges are half-open. A node that only touches the cut at one end is left unchanged.
    if (fromOffset < endOffset && toOffset > startOffset) {
      if (fromOffset <= startOffset) {
        if (toOffset >= endOffset) {
          // The cut covers the whole node, so it is dropped and the already-trimmed tail takes its
          // place.
          policy = policy.next;
        } else {
          policy.start = to;
        } 
      } else if (toOffset >= endOffset) {
        policy.end = from;
      } else {
        // The cut lies strictly inside the node. A node 10..50 cut by 20..30 becomes 10..20
        // followed by a copy spanning 30..50.
        RetryPolicy split = new RetryPolicy();
        split.start = to;
        split.end = policy.end;
        split.anchor = policy.anchor;
        split.tag = policy.tag;
        split.kind = policy.kind;
        split.next = policy.next;
        policy.end = from;
        policy.next = split;
      } 
    } 
    return policy;
  }
}
