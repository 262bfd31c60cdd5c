/*
 * Drives the main window's jobs by calling its listener methods directly and reading what lands in
 * its text area and status labels. Each test builds a fresh Translator in start and disposes it in
 * stop, and the helpers find components by walking the window's component tree. Modal dialogs are
 * opened on a separate thread kept in the opener field, so answer must follow an open call in the
 * same test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each job of the main window, driven through the window's own listeners as main builds it. */
public class TranslatorTest {
    private Translator translator;
    private TextField sourceWord;
    private TextArea output;
    private List<Label> status;
    /**
     * Set by open and joined by answer; it is null until a test opens a dialog.
     */
    private Thread opener;

    @Before
    public void start() {
        translator = new Translator();
        sourceWord = find(translator, TextField.class).get(0);
        output = find(translator, TextArea.class).get(0);
        // The status labels are read by position: the first shows direction and mode, the second
        // the source word count, the third the destination word count.
        status = find(find(translator, StatusBar.class).get(0), Label.class);
    }

    @After
    public void stop() {
        translator.dispose();
    }

    @Test
    public void startsWithEnglishToFrenchAndTheWordCounts() {
        assertEquals("English to French (word)", status.get(0).getText());
        // The expected count is worked out from the data file's length, so the test keeps passing
        // when the data changes.
        assertEquals(words("english") + " words in English", status.get(1).getText());
        assertEquals(words("french") + " words in French", status.get(2).getText());
    }

    @Test
    public void translatesAWordOnEnter() {
        enter("dog");
        enter("xyz");
        enter("");
        // Only two lines are expected after three entries, so an empty entry must add nothing to
        // the output.
        assertEquals("dog ->  chien\nNo translation found for [xyz]\n", output.getText());
        assertFalse(new Dictionary(Dictionary.ENGLISH, Dictionary.FRENCH).translateWord(""));
    }

    @Test
    public void showsSeveralMeaningsInParenthesesAndSpacesOutSeparators() {
        enter("bank");
        enter("wall");
        // Several meanings are expected inside parentheses, and a semicolon between meanings is
        // expected with a space on each side.
        assertEquals("bank -> ( banque rive)\nwall ->  mur ; paroi\n", output.getText());
    }

    @Test
    public void translatesASentenceInSentenceMode() {
        translator.actionPerformed(event(imageButton(translator, "Sentence")));
        assertEquals("English to French (sentence)", status.get(0).getText());
        enter("dog xyz computer");
        // Sentence mode is expected to write the translated line and then the source sentence, and
        // to clear the input field.
        assertEquals(" chien [xyz] [>>computer<<] \ndog xyz computer\n", output.getText());
        assertEquals("", sourceWord.getText());

        // without an image the mode button shows its label, sized to the text
        ImageButton mode = imageButton(translator, "Sentence");
        mode.setImage(null);
        // The expected width is the text width of the label with "ii" added.
        assertEquals(mode.getFontMetrics(mode.getFont()).stringWidth("Sentenceii"),
                mode.getPreferredSize().width);
    }

    @Test
    public void swapsTheDirection() {
        // Menu items are not components, so their events go straight to the translator instead of
        // being found by find.
        translator.actionPerformed(event(menuItem("Swap Direction")));
        assertEquals("French to English (word)", status.get(0).getText());
        assertEquals(words("french") + " words in French", status.get(1).getText());
        enter("chien");
        assertTrue(output.getText().endsWith("chien ->  dog\n"));
    }

    @Test
    public void changesSourceAndDestinationThroughTheFlagList() throws Exception {
        FlagList flags = open(imageButton(translator, "source"), FlagList.class);
        // The source flag list labels its image buttons with language numbers, while the
        // destination list checked below uses buttons with language names.
        answer(flags, imageButton(flags, Integer.toString(Dictionary.GERMAN)));
        assertEquals("German to French (word)", status.get(0).getText());

        flags = open(menuItem("Destination Language"), FlagList.class);
        answer(flags, button(flags, "English"));
        assertEquals("German to English (word)", status.get(0).getText());
        enter("hund");
        assertTrue(output.getText().endsWith("hund ->  dog\n"));
    }

    @Test
    public void showsAndClosesTheAboutBox() throws Exception {
        AboutDialog about = open(menuItem("About"), AboutDialog.class);
        boolean versionShown = false;
        for (Label l : find(about, Label.class)) {
            versionShown |= l.getText().equals(translator.getTitle());
        }
        assertTrue(versionShown);
        answer(about, button(about, "OK"));
        assertFalse(about.isVisible());
    }

    private static long words(String language) {
        // Word count is the index file's length divided by ten, less one; a 1010-byte file gives
        // 100.
        return new File("data/" + language + ".es0").length() / 10 - 1;
    }

    private void enter(String text) {
        sourceWord.setText(text);
        // keyReleased is called directly with VK_ENTER, and the event's source is the input field.
        translator.keyReleased(new KeyEvent(sourceWord, KeyEvent.KEY_RELEASED, 0, 0,
                KeyEvent.VK_ENTER, '\n'));
    }

    private static ActionEvent event(Object source) {
        return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "");
    }

    /** The dialogs are modal, so they are opened off this thread, as the user's click would. */
    private <T extends Dialog> T open(Object source, Class<T> type) throws InterruptedException {
        opener = new Thread(() -> translator.actionPerformed(event(source)));
        opener.start();
        // Polls up to 200 times at 50 ms, about ten seconds. A dialog must also be visible, since
        // a hidden one can still be among the owned windows.
        for (int i = 0; i < 200; i++) {
            for (Window w : translator.getOwnedWindows()) {
                if (type.isInstance(w) && w.isVisible()) return type.cast(w);
            }
            Thread.sleep(50);
        }
        fail(type.getName() + " did not open");
        // Never reached after fail, but the method still needs a return.
        return null;
    }

    /**
     * A hide that lands between the dialog turning visible and its modal loop starting leaves the
     * loop waiting, which no click can do; the answer is then given again.
     */
    private void answer(Dialog dialog, Component source) throws InterruptedException {
        // The first answer is always given. It is given again only while the opener thread is
        // still blocked in the modal call, up to ten tries with a one-second join each.
        for (int i = 0; i < 10 && (i == 0 || opener.isAlive()); i++) {
            ((ActionListener) dialog).actionPerformed(event(source));
            opener.join(1000);
        }
        // The opener thread ending shows the modal call has returned.
        assertFalse(opener.isAlive());
    }

    private static ImageButton imageButton(Container c, String label) {
        for (ImageButton b : find(c, ImageButton.class)) {
            // Returns the first match in find's depth-first order.
            if (b.getLabel().equals(label)) return b;
        }
        throw new AssertionError("no image button " + label);
    }

    private static Button button(Container c, String label) {
        for (Button b : find(c, Button.class)) {
            if (b.getLabel().equals(label)) return b;
        }
        throw new AssertionError("no button " + label);
    }

    private MenuItem menuItem(String label) {
        MenuBar bar = translator.getMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            MenuItem item = menuItem(bar.getMenu(i), label);
            if (item != null) return item;
        }
        throw new AssertionError("no menu item " + label);
    }

    private static MenuItem menuItem(Menu menu, String label) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            MenuItem item = menu.getItem(i);
            // Submenus are searched recursively, and null tells the caller to try the next menu.
            if (item.getLabel().equals(label)) return item;
            if (item instanceof Menu) {
                MenuItem inner = menuItem((Menu) item, label);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first: each child is checked before its own children, and c itself is never
        // included.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }
}
