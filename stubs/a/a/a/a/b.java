/* Stand-in for the JSON library's exception (shortened name a.a.a.a.b): a reply object has no such key. */
package a.a.a.a;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
