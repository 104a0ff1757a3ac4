/*
 * Checks that ElementCollector.collect walks a jsoup tree with a class evaluator. It returns the
 * root and its matching descendants in document order, and leaves out the matching p after the
 * root.
 */
package o;

import static org.junit.Assert.assertEquals;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.junit.Test;

public class ElementCollectorTest {

    @Test
    public void collectsMatchesBelowTheRootInDocumentOrder() {
        Element root = Jsoup.parse("<div id=r class=x><p class=x>a<span class=x>b</span></p><p>c</p></div><p class=x>d</p>")
                .getElementById("r");
        Elements found = ElementCollector.collect(new Evaluator.Class("x"), root);
        assertEquals(3, found.size());
        assertEquals("div", found.get(0).tagName());
        assertEquals("p", found.get(1).tagName());
        assertEquals("span", found.get(2).tagName());
    }
}
