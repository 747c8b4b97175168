// Stand-in for the io.realm RealmConfiguration (the real Realm cannot run on the JVM): names the in-memory store a Realm opens.
package io.realm;

/**
 * Identifies one store by its name; Realms opened with configurations of the same name share their data.
 */
public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
