/*
 * Server side of a custom carousel element, backed by a TypeScript module, that rotates between
 * cells. Every child is kept as a Div cell with the carousel__cell class, and any other component
 * is wrapped in a new Div. Setter methods push border, autoplay, duration, orientation, cell count
 * and size to the element as properties. Navigation methods call client functions and update a
 * server copy of the selected index, which a property listener also updates from the client.
 * Instances come only from create(), since the constructor is private.
 */
package de.zentetor.vaadin.addons;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasComponents;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.Unit;
import com.vaadin.flow.component.dependency.JsModule;
import com.vaadin.flow.component.dependency.Uses;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.icon.Icon;

import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Tag("zentetor-carousel")
@JsModule("./carousel.ts")
@Uses(Icon.class)
public class Carousel extends Component implements
        HasComponents, HasSize
{

    /**
     * Class name put on each cell Div, whether the Div was added directly or created as a wrapper.
     */
    private static final String CAROUSEL_CELL = "carousel__cell";

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_WIDTH = 600;

    private static final int DEFAULT_HEIGHT = 375;

    /**
     * Child count as of the last updateUI call, which is also sent to the client; remove uses it
     * to keep the selected index in range.
     */
    private int cellCount;

    /**
     * Server copy of the client's selected cell index, updated by the listener, next, prev, both
     * show methods and remove.
     */
    private int selectedIndex;

    private boolean horizontal = true;

    private boolean border;

    private boolean autoplay;

    /**
     * Holds the amount in the caller's unit, not milliseconds: withDuration(3, SECONDS) stores 3
     * here but sends 3000 to the client.
     */
    private long duration = 5000;

    public static Carousel create()
    {
        // Each call makes a new carousel. The default size is 600 by 375 pixels, with horizontal
        // orientation.
        final Carousel instance = new Carousel();
        instance.setWidth(DEFAULT_WIDTH, Unit.PIXELS);
        instance.setHeight(DEFAULT_HEIGHT, Unit.PIXELS);

        instance.withHorizontalOrientation(true);
        return instance;
    }

    private Carousel()
    {
        // Client numbers arrive as Double, so intValue truncates them, and a null value resets the
        // index to 0.
        this.getElement().addPropertyChangeListener("selectedComponentIndex", "change",
            event ->
            {
                if (event.getValue() != null)
                {
                    this.selectedIndex = ((Double) event.getValue()).intValue();
                }
                else
                {
                    this.selectedIndex = 0;
                }
            });
    }

    public Carousel withBorder()
    {
        this.border = true;
        getElement().setProperty("border", this.border);
        return this;
    }

    public Carousel withAutoplay()
    {
        this.autoplay = true;
        getElement().setProperty("autoplay", this.autoplay);
        return this;
    }

    public Carousel stop()
    {
        this.autoplay = false;
        getElement().setProperty("autoplay", this.autoplay);
        return this;
    }

    public Carousel withDuration(final long duration, final TimeUnit unit)
    {
        this.duration = duration;
        getElement().setProperty("duration", unit.toMillis(duration));
        return this;
    }

    public Carousel withHorizontalOrientation(final boolean horizontal)
    {
        this.horizontal = horizontal;
        final String orientation = horizontal ? "horizontal" : "vertical";
        getElement().setProperty("orientation", orientation);
        return this;
    }

    public int next()
    {
        // The client moves first, then the server copy advances and wraps to 0 after the last
        // cell, so with 3 cells index 2 becomes 0.
        getElement().callJsFunction("next");

        final long numberOfElements = this.getChildren().count();
        if (this.selectedIndex == numberOfElements - 1)
        {
            this.selectedIndex = 0;
        }
        else
        {
            this.selectedIndex++;
        }

        return this.selectedIndex;
    }

    public int prev()
    {
        // Mirrors next in reverse: with 3 cells, index 0 wraps to 2.
        getElement().callJsFunction("prev");

        final long numberOfElements = this.getChildren().count();
        if (this.selectedIndex == 0)
        {
            this.selectedIndex = (int) (numberOfElements - 1);
        }
        else
        {
            this.selectedIndex--;
        }
        return this.selectedIndex;
    }

    public void show(final Component component)
    {
        // Matches the cell of the component, which is the component itself or its wrapper Div.
        final int index = this.getChildren().collect(Collectors.toList()).indexOf(this.getCell(component));
        // indexOf gives -1 when the component is not a cell of this carousel, and then nothing
        // changes.
        if (index > -1)
        {
            this.selectedIndex = index;
            this.getElement().setProperty("selectedComponentIndex", this.selectedIndex);
            this.getElement().callJsFunction("rotateTo", this.selectedIndex);
        }
    }

    public void show(final int index)
    {
        // An index outside 0 to count minus 1 is ignored, with no error.
        if (index >= 0 && index < this.getChildren().count())
        {
            this.selectedIndex = index;
            this.getElement().setProperty("selectedComponentIndex", this.selectedIndex);
            this.getElement().callJsFunction("rotateTo", this.selectedIndex);
        }
    }

    @Override
    public void add(final Component... components)
    {
        // A null or empty array adds nothing, but the client still gets the current size and cell
        // count.
        if (components != null && components.length > 0)
        {
            for (int i = 0; i < components.length; i++)
            {
                HasComponents.super.add(this.getOrWrapComponent(components[i]));
            }
        }
        this.updateUI();
    }

    public void add(final String text)
    {
        final Div wrapper = new Div();
        wrapper.addClassName(CAROUSEL_CELL);
        wrapper.add(text);
        HasComponents.super.add(wrapper);
        this.updateUI();
    }

    @Override
    public void addComponentAsFirst(final Component component)
    {
        HasComponents.super.addComponentAsFirst(this.getOrWrapComponent(component));
        this.updateUI();
    }

    @Override
    public void addComponentAtIndex(final int index, final Component component)
    {
        // The index counts cells, because each component is placed as one Div.
        HasComponents.super.addComponentAtIndex(index, this.getOrWrapComponent(component));
        this.updateUI();
    }

    @Override
    public void remove(final Component... components)
    {
        // A component that was wrapped is removed with its wrapper Div.
        HasComponents.super.remove(Stream.of(components).map(this::getCell).toArray(Component[]::new));
        // Runs before the next step so that cellCount already holds the new count; with 3 cells
        // and index 2, removing one gives 2 % 2 = 0.
        this.updateUI();
        // An index past the new end wraps, as the client's ring does; with no cells it is 0.
        this.selectedIndex = this.cellCount > 0 ? this.selectedIndex % this.cellCount : 0;
    }

    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }

    @SuppressWarnings("unchecked")
    public <T extends Component> T getSelectedComponent()
    {
        // Assumes each child is a Div, as the add methods ensure, and returns the first child
        // inside it, or the Div itself when it is empty.
        final Div container = (Div) this.getChildren().collect(Collectors.toList()).get(this.selectedIndex);
        // With no cells, or a stale index, the list get call throws IndexOutOfBoundsException.
        return (T) container.getChildren().findFirst().orElse(container);
    }

    private void updateUI()
    {
        this.cellCount = (int) this.getChildren().count();
        this.getElement().setProperty("cellCount", this.cellCount);
        // Width and height go as CSS strings such as 600px and are skipped when unset.
        if (this.getWidth() != null)
        {
            this.getElement().setProperty("width", this.getWidth());
        }
        if (this.getHeight() != null)
        {
            this.getElement().setProperty("height", this.getHeight());
        }
    }

    private Component getCell(final Component component)
    {
        // Returns the parent only when that parent is itself a child of this carousel, which is
        // the case for a wrapper Div. A Div added directly has this carousel as its parent, so the
        // Div itself is returned.
        return component.getParent().filter(parent -> parent.getParent().orElse(null) == this).orElse(component);
    }

    /**
     * Checks if the passed component is a {@link Div} and wraps it if needed.
     *
     * @param original The component to check/wrap
     * @return The wrapped Div
     */
    private Component getOrWrapComponent(final Component original)
    {
        // A Div added directly becomes the cell itself, so getSelectedComponent then returns its
        // first child rather than the Div.
        if (original instanceof Div)
        {
            // Just add the class-name to this
            ((Div) original).addClassName(CAROUSEL_CELL);
            return original;
        }
        final Div wrapper = new Div();
        wrapper.addClassName(CAROUSEL_CELL);
        wrapper.add(original);
        return wrapper;
    }
}
