// Stand-in for Firebase Realtime Database (not served here): listener for a node's children,
// called on the main thread: onChildAdded for each existing child on registration (in key order),
// then onChildAdded / onChildChanged / onChildRemoved as writes happen. onChildMoved and
// onCancelled are never called by the in-memory database.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ChildEventListener {
    void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildRemoved(@NonNull DataSnapshot snapshot);

    void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onCancelled(@NonNull DatabaseError error);
}
