/*
 * Keeps a single registry of subscribers that finished upload and report tasks go through.
 */
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import subscribers.Subscriber;

/**
 * Holds the subscribers that finished upload and report tasks notify.
 */
public class Registry {

    public static final Registry instance = new Registry();

    /**
     * A CopyOnWriteArrayList, so code looping over it sees a snapshot and never a
     * ConcurrentModificationException when someone subscribes during the loop.
     */
    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static Registry getInstance() {
        return instance;
    }

    public List<Subscriber> getSubscribers() {
        // Returns the live list, not a copy.
        return subscribers;
    }

    public void subscribe(Subscriber subscriber) {
        // No duplicate check: subscribing the same subscriber twice adds it twice.
        subscribers.add(subscriber);
    }
}
