// Stand-in for Firebase Realtime Database (not served here): listener for a node's whole value,
// called on the main thread once on registration and again on every change.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
