// Stand-in for the runtime's B4AClass: the base of a generated class, which keeps its BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
