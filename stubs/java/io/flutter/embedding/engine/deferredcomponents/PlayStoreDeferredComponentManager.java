package io.flutter.embedding.engine.deferredcomponents;

/**
 * Stand-in for Flutter's manager of deferred components from the Play Store. No component is
 * downloaded here; the app's listeners only keep a reference to it.
 */
public class PlayStoreDeferredComponentManager {
}
