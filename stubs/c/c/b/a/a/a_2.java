// Stands in for the native templates' NativeTemplateStyle (default styles).
package c.c.b.a.a;

public class a_2 {
}
