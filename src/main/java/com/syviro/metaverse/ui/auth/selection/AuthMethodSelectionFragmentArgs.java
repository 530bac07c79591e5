/*
 * Converts the auth method selection screen's one required integer argument, "type", between a
 * Bundle and a typed object. fromBundle reads the key and throws if it is absent, and toBundle
 * writes it back. Builder lets callers start from a value or copy an existing instance, change the
 * value, and build a new one. Values sit in a raw HashMap keyed by argument name and boxed as
 * Integer, so each getter unboxes.
 */
package com.syviro.metaverse.ui.auth.selection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AuthMethodSelectionFragmentArgs implements NavArgs {
    /**
     * Raw map of argument values by name; "type" is the only key, and it holds a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private AuthMethodSelectionFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so a later setType on the builder
     * does not change an instance already built.
     */
    private AuthMethodSelectionFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static AuthMethodSelectionFragmentArgs fromBundle(Bundle bundle) {
        AuthMethodSelectionFragmentArgs authMethodSelectionFragmentArgs = new AuthMethodSelectionFragmentArgs();
        // Sets the class loader the bundle uses when it unparcels its contents, before any key is
        // read.
        bundle.setClassLoader(AuthMethodSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            int i = bundle.getInt("type");
            authMethodSelectionFragmentArgs.arguments.put("type", Integer.valueOf(i));
            return authMethodSelectionFragmentArgs;
        }
        // "type" has no default, so a bundle without it fails here instead of producing an
        // instance without the key.
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }

    public int getType() {
        // Unboxes the stored Integer; fromBundle and both Builder constructors always put "type",
        // so the map holds it for every instance.
        return ((Integer) this.arguments.get("type")).intValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            bundle.putInt("type", ((Integer) this.arguments.get("type")).intValue());
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AuthMethodSelectionFragmentArgs authMethodSelectionFragmentArgs = (AuthMethodSelectionFragmentArgs) obj;
        // Two instances are equal when both hold "type" and the values match; any other field
        // would need adding here and in hashCode.
        return this.arguments.containsKey("type") == authMethodSelectionFragmentArgs.arguments.containsKey("type") && getType() == authMethodSelectionFragmentArgs.getType();
    }

    public int hashCode() {
        // Hash depends only on type, matching equals; for example, type 2 gives 31 + 2 = 33.
        return 31 + getType();
    }

    public String toString() {
        return "AuthMethodSelectionFragmentArgs{type=" + getType() + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        public Builder(AuthMethodSelectionFragmentArgs authMethodSelectionFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(authMethodSelectionFragmentArgs.arguments);
        }

        /**
         * Starts the builder with the required value already set, so build() never yields an
         * instance missing "type".
         */
        public Builder(int i) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("type", Integer.valueOf(i));
        }

        public AuthMethodSelectionFragmentArgs build() {
            return new AuthMethodSelectionFragmentArgs(this.arguments);
        }

        /**
         * Overwrites the stored value and returns the same builder so calls can be chained before
         * build().
         */
        public Builder setType(int i) {
            this.arguments.put("type", Integer.valueOf(i));
            return this;
        }

        public int getType() {
            return ((Integer) this.arguments.get("type")).intValue();
        }
    }
}
