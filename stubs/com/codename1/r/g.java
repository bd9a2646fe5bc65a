/* Stand-in for Codename One's PropertyIndex (shortened name com.codename1.r.g): a business object's named list of properties. */
package com.codename1.r;

public class g {
    private final String name;
    private final d[] properties;

    public g(e owner, String name, d... properties) {
        this.name = name;
        this.properties = properties.clone();
        for (d p : this.properties) {
            if (p != null) {
                p.owner = owner;
            }
        }
    }

    /** "Name[prop = value, ...]" */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('[');
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(properties[i].name()).append(" = ").append(properties[i].value());
        }
        return sb.append(']').toString();
    }
}
