/*
 * Hands out one QueuedLogger per name, creating it on the first request. All loggers share one
 * message queue, and each is given the closed flag as it stood when that logger was created.
 * getLogger is synchronized so that two threads asking for the same new name get the same logger.
 * close only sets the flag, so loggers created earlier keep the value they were given.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelRegistry implements LoggerSource {
    public volatile boolean closed = false;
    public final Map<String, QueuedLogger> channels = new ConcurrentHashMap();
    public final LinkedBlockingQueue messageQueue = new LinkedBlockingQueue();

    @Override
    public synchronized Logger4 getLogger(String str) {
        QueuedLogger logger;
        logger = this.channels.get(str);
        if (logger == null) {
            logger = new QueuedLogger(str, this.messageQueue, this.closed);
            this.channels.put(str, logger);
        }
        return logger;
    }

    public void reset() {
        this.channels.clear();
        this.messageQueue.clear();
    }

    public LinkedBlockingQueue getMessageQueue() {
        return this.messageQueue;
    }

    public List<Logger4> getChannels() {
        // Returns a copy, so loggers registered later do not appear in a list already returned.
        return new ArrayList(this.channels.values());
    }

    public void close() {
        this.closed = true;
    }
}
