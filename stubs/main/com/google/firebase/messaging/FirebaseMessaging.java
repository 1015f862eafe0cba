/*
 * Stand-in for Firebase Cloud Messaging's client (the real package needs Google Play services and
 * Google's servers, which can't be reached here). Only what the app calls: auto-init, the token
 * and topic subscription. The token is made on this device once and kept; topics are remembered.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private final String token = UUID.randomUUID().toString();
  private final Set<String> topics = new LinkedHashSet<>();
  private boolean autoInit;

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public void setAutoInitEnabled(boolean enable) {
    autoInit = enable;
  }

  public boolean isAutoInitEnabled() {
    return autoInit;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }

  public Task<Void> subscribeToTopic(String topic) {
    topics.add(topic);
    return Tasks.forResult(null);
  }

  public Set<String> getTopics() {
    return topics;
  }
}
