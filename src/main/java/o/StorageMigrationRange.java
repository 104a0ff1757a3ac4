/*
 * Declares an interface that adds no members to Netty's Channel.
 */
package o;

import io.netty.channel.Channel;

public interface StorageMigrationRange extends Channel {
}
