// Stand-in for the rate dialog library's button listener: a() the positive button, b() the negative.
package a.a.a.a;

public interface k {
    void a();

    void b();
}
