/*
 * Checks Carousel as a server-side component. Each added item ends up in a cell child, and the
 * cell count, size and selected index are mirrored as element properties for the client. The
 * selection moves through prev, next, show, client updates and removal. The fixture holds three
 * cells: a text, the span wrapped and the div cell.
 */
package de.zentetor.vaadin.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.internal.nodefeature.ElementPropertyMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CarouselTest
{
    private final Span wrapped = new Span("wrapped");

    private final Div cell = new Div(new Span("cell"));

    private Carousel carousel;

    @BeforeEach
    void fill()
    {
        carousel = Carousel.create().withBorder();
        carousel.add("text");
        // The span is wrapped in a new cell, while the div is expected to become a cell itself, as
        // the parent check below shows.
        carousel.add(wrapped, cell);
    }

    @Test
    void addMakesCellsAndSendsCountAndSize()
    {
        assertTrue(carousel.getChildren().allMatch(child -> child.getElement().getClassList().contains("carousel__cell")));
        assertSame(carousel, cell.getParent().get());
        assertEquals(3, carousel.getElement().getProperty("cellCount", 0));
        assertEquals(carousel.getWidth(), carousel.getElement().getProperty("width"));
        assertEquals(carousel.getHeight(), carousel.getElement().getProperty("height"));
    }

    @Test
    void nextAndPrevWrapAtBothEnds()
    {
        // With three cells and the selection at 0, prev wraps to the last index 2, and next from 2
        // wraps back to 0; each call returns the new index.
        assertEquals(2, carousel.prev());
        assertEquals(0, carousel.next());
        assertEquals(1, carousel.next());
    }

    @Test
    void showSelectsAWrappedComponentAndIgnoresAnIndexOutOfRange()
    {
        carousel.show(wrapped);
        assertEquals(1, carousel.getSelectedIndex());
        assertEquals(1, carousel.getElement().getProperty("selectedComponentIndex", -1));
        assertSame(wrapped, carousel.getSelectedComponent());
        // Index 3 is one past the end and -1 is before the start; both must leave the selection at
        // 1.
        carousel.show(3);
        carousel.show(-1);
        assertEquals(1, carousel.getSelectedIndex());
        final Div empty = new Div();
        carousel.add(empty);
        carousel.show(empty);
        assertSame(empty, carousel.getSelectedComponent());
    }

    @Test
    void changeFromTheClientMovesTheSelection() throws Exception
    {
        // Simulates the browser writing selectedComponentIndex; the value arrives as a double, as
        // JSON numbers do, and the returned task must run to apply it.
        carousel.getElement().getNode().getFeature(ElementPropertyMap.class)
            .deferredUpdateFromClient("selectedComponentIndex", 1.0).run();
        assertEquals(1, carousel.getSelectedIndex());
        assertSame(wrapped, carousel.getSelectedComponent());
    }

    @Test
    void removeTakesTheCellOfAnAddedComponentAndKeepsTheSelectionInRange()
    {
        carousel.show(cell);
        // Removal goes by the added component, so wrapped's cell is detached. The selection was at
        // 2, and with only one cell left it must fall back to 0.
        carousel.remove(wrapped, cell);
        assertEquals(0, carousel.getSelectedIndex());
        assertFalse(wrapped.getParent().get().getParent().isPresent());
        assertEquals(1, carousel.getChildren().count());
        assertEquals(1, carousel.getElement().getProperty("cellCount", 0));
    }
}
