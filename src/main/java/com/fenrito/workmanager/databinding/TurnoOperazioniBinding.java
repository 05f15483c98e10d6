/*
 * Gives typed access to every view of the turno_operazioni layout through one object of public
 * final fields. Callers either inflate the layout with one of the two inflate overloads, which
 * build the view tree and pass its root to bind, or hand an existing tree straight to bind. bind
 * looks up each of the 170 required ids in a fixed order. It stops at the first id it cannot find
 * and throws NullPointerException naming that id. Only when every id is present does it call the
 * private constructor, which just stores the references, and getRoot returns the root that was
 * bound.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. No instance can exist
 * with a null field: the only constructor is private, and its sole caller, bind, throws before
 * constructing if any view is missing. The object holds strong references to every bound view, so
 * a holder that outlives the screen keeps the whole tree reachable. The fields reference the live
 * views themselves, so a change made through a field shows on screen, and changes made on screen
 * are visible through the field.
 */
public final class TurnoOperazioniBinding implements ViewBinding {
  /**
   * Root received by bind, stored already cast to ConstraintLayout; unlike every other field it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of 21 ConstraintLayout fields named barra plus a digit from 1 to 3 and one of the seven
   * prefixes Do, Gi, Lu, Ma, Me, Sa, Ve. Each field maps to the id barraN_xx, for example barra2Me
   * to R.id.barra2_me. Fields are in alphabetical order, which is also the order of the
   * constructor parameters and of the lookups in bind.
   */
  @NonNull
  public final ConstraintLayout barra1Do;

  @NonNull
  public final ConstraintLayout barra1Gi;

  @NonNull
  public final ConstraintLayout barra1Lu;

  @NonNull
  public final ConstraintLayout barra1Ma;

  @NonNull
  public final ConstraintLayout barra1Me;

  @NonNull
  public final ConstraintLayout barra1Sa;

  @NonNull
  public final ConstraintLayout barra1Ve;

  /**
   * The barra2 group repeats the barra1 pattern for the same seven prefixes, again typed
   * ConstraintLayout and again in alphabetical prefix order. Adding a prefix to one group
   * therefore means adding matching fields, parameters, assignments and lookups for all three
   * groups, or the groups fall out of step.
   */
  @NonNull
  public final ConstraintLayout barra2Do;

  @NonNull
  public final ConstraintLayout barra2Gi;

  @NonNull
  public final ConstraintLayout barra2Lu;

  @NonNull
  public final ConstraintLayout barra2Ma;

  @NonNull
  public final ConstraintLayout barra2Me;

  @NonNull
  public final ConstraintLayout barra2Sa;

  @NonNull
  public final ConstraintLayout barra2Ve;

  /**
   * Last of the three barra groups; barra3Ve is the final ConstraintLayout field before the three
   * LinearLayout ones.
   */
  @NonNull
  public final ConstraintLayout barra3Do;

  @NonNull
  public final ConstraintLayout barra3Gi;

  @NonNull
  public final ConstraintLayout barra3Lu;

  @NonNull
  public final ConstraintLayout barra3Ma;

  @NonNull
  public final ConstraintLayout barra3Me;

  @NonNull
  public final ConstraintLayout barra3Sa;

  @NonNull
  public final ConstraintLayout barra3Ve;

  /**
   * The three LinearLayout fields map to barra_dipendente, barra_negozio and barra_note_turni.
   * Because they are typed LinearLayout, changing the tag of any of them in the layout means
   * changing the type here, in the constructor and in bind together; otherwise the implicit cast
   * in bind fails at runtime.
   */
  @NonNull
  public final LinearLayout barraDipendente;

  /**
   * Bound from id barra_negozio; like its two siblings it is only located, never configured, by
   * this class.
   */
  @NonNull
  public final LinearLayout barraNegozio;

  /**
   * Bound from id barra_note_turni, the third LinearLayout and the last of the barra fields in
   * sorted order.
   */
  @NonNull
  public final LinearLayout barraNoteTurni;

  /**
   * Plain TextView for id dipendente, separate from the Spinner elencoDipendenti. This class sets
   * no text, adapter or listener on either view and does not link them.
   */
  @NonNull
  public final TextView dipendente;

  /**
   * For each of the seven prefixes there is an xxOpen and an xxOrario TextView, here doOpen and
   * doOrario for ids do_open and do_orario. Each pairs by name with a SwitchMaterial, valoreXxOpen
   * or valoreXxOrario, declared further down. That pairing exists only in the names; this class
   * wires nothing between them.
   */
  @NonNull
  public final TextView doOpen;

  /**
   * TextView for id do_orario, the Orario half of the Do pair described above.
   */
  @NonNull
  public final TextView doOrario;

  /**
   * The label TextView for the Do prefix is named dom after its id R.id.dom, while the other six
   * use bare two-letter names such as gi or lu. A field named do could not exist in any case,
   * because do is a reserved word in Java.
   */
  @NonNull
  public final TextView dom;

  /**
   * Spinner for id elenco_dipendenti. This class attaches no adapter or selection listener, so the
   * spinner holds only what the layout itself supplies until calling code configures it.
   */
  @NonNull
  public final Spinner elencoDipendenti;

  /**
   * Second Spinner, for id elenco_negozi, bound the same way and likewise left without adapter or
   * listener by this class.
   */
  @NonNull
  public final Spinner elencoNegozi;

  /**
   * gi, lu, ma, me, sa and ve are TextViews for the ids of the same names. Together with dom they
   * form seven labels, one per prefix, each followed in sorted order by its Open and Orario
   * companions.
   */
  @NonNull
  public final TextView gi;

  /**
   * giOpen and giOrario follow the same Open and Orario pattern as doOpen and doOrario, keyed by
   * the Gi prefix.
   */
  @NonNull
  public final TextView giOpen;

  @NonNull
  public final TextView giOrario;

  @NonNull
  public final TextView lu;

  @NonNull
  public final TextView luOpen;

  @NonNull
  public final TextView luOrario;

  @NonNull
  public final TextView ma;

  @NonNull
  public final TextView maOpen;

  @NonNull
  public final TextView maOrario;

  @NonNull
  public final TextView me;

  @NonNull
  public final TextView meOpen;

  @NonNull
  public final TextView meOrario;

  /**
   * TextView for id negozio, related to elencoNegozi by name only.
   */
  @NonNull
  public final TextView negozio;

  /**
   * TextInputLayout for id note. The EditText valorenote is bound separately by its own id, so
   * bind never checks that one is nested in the other. Reaching the text through
   * note.getEditText() would rely on a nesting that this class does not verify.
   */
  @NonNull
  public final TextInputLayout note;

  /**
   * Each prefix owns 14 schedule views, 98 in all, named orario plus the prefix plus Matt or Pom.
   * The bare orarioXxMatt and orarioXxPom fields are TextViews, and each is followed by an Alle
   * triple and a Dalle triple. This block covers prefix Do.
   */
  @NonNull
  public final TextView orarioDoMatt;

  /**
   * A triple is a TextView label, a TextInputLayout whose name ends in Val and an EditText whose
   * name ends in Valore. Their ids differ only by the suffixes _val and _valore, for example
   * orario_do_matt_alle, orario_do_matt_alle_val and orario_do_matt_alle_valore.
   */
  @NonNull
  public final TextView orarioDoMattAlle;

  /**
   * TextInputLayout for orario_do_matt_alle_val. It is bound on its own; the EditText below is not
   * reached through it.
   */
  @NonNull
  public final TextInputLayout orarioDoMattAlleVal;

  /**
   * EditText for the value of this triple. Because it is bound by its own id, its text can be read
   * directly without going through orarioDoMattAlleVal.getEditText().
   */
  @NonNull
  public final EditText orarioDoMattAlleValore;

  /**
   * The Dalle triple follows the Alle triple only because the fields are sorted alphabetically, so
   * this order says nothing about where the views sit on screen.
   */
  @NonNull
  public final TextView orarioDoMattDalle;

  /**
   * TextInputLayout for orario_do_matt_dalle_val, the middle member of the Dalle triple.
   */
  @NonNull
  public final TextInputLayout orarioDoMattDalleVal;

  /**
   * EditText for orario_do_matt_dalle_valore, the last of the seven Matt views for prefix Do.
   */
  @NonNull
  public final EditText orarioDoMattDalleValore;

  /**
   * The Pom segment repeats the Matt structure exactly: a label TextView, then an Alle triple and
   * a Dalle triple, seven views in all.
   */
  @NonNull
  public final TextView orarioDoPom;

  @NonNull
  public final TextView orarioDoPomAlle;

  @NonNull
  public final TextInputLayout orarioDoPomAlleVal;

  @NonNull
  public final EditText orarioDoPomAlleValore;

  @NonNull
  public final TextView orarioDoPomDalle;

  @NonNull
  public final TextInputLayout orarioDoPomDalleVal;

  @NonNull
  public final EditText orarioDoPomDalleValore;

  /**
   * Schedule views for prefix Gi, with the same 14-view structure as Do. The prefix blocks run Do,
   * Gi, Lu, Ma, Me, Sa, Ve, which is alphabetical order and follows no other sequence.
   */
  @NonNull
  public final TextView orarioGiMatt;

  @NonNull
  public final TextView orarioGiMattAlle;

  @NonNull
  public final TextInputLayout orarioGiMattAlleVal;

  @NonNull
  public final EditText orarioGiMattAlleValore;

  @NonNull
  public final TextView orarioGiMattDalle;

  @NonNull
  public final TextInputLayout orarioGiMattDalleVal;

  @NonNull
  public final EditText orarioGiMattDalleValore;

  @NonNull
  public final TextView orarioGiPom;

  @NonNull
  public final TextView orarioGiPomAlle;

  @NonNull
  public final TextInputLayout orarioGiPomAlleVal;

  @NonNull
  public final EditText orarioGiPomAlleValore;

  @NonNull
  public final TextView orarioGiPomDalle;

  @NonNull
  public final TextInputLayout orarioGiPomDalleVal;

  @NonNull
  public final EditText orarioGiPomDalleValore;

  /**
   * Prefix Lu block: 14 views made of the Matt and Pom labels and their Alle and Dalle triples.
   */
  @NonNull
  public final TextView orarioLuMatt;

  @NonNull
  public final TextView orarioLuMattAlle;

  @NonNull
  public final TextInputLayout orarioLuMattAlleVal;

  @NonNull
  public final EditText orarioLuMattAlleValore;

  @NonNull
  public final TextView orarioLuMattDalle;

  @NonNull
  public final TextInputLayout orarioLuMattDalleVal;

  @NonNull
  public final EditText orarioLuMattDalleValore;

  @NonNull
  public final TextView orarioLuPom;

  @NonNull
  public final TextView orarioLuPomAlle;

  @NonNull
  public final TextInputLayout orarioLuPomAlleVal;

  @NonNull
  public final EditText orarioLuPomAlleValore;

  @NonNull
  public final TextView orarioLuPomDalle;

  @NonNull
  public final TextInputLayout orarioLuPomDalleVal;

  @NonNull
  public final EditText orarioLuPomDalleValore;

  /**
   * Prefix Ma block, with the same 14-view structure; its ids all begin with orario_ma_.
   */
  @NonNull
  public final TextView orarioMaMatt;

  @NonNull
  public final TextView orarioMaMattAlle;

  @NonNull
  public final TextInputLayout orarioMaMattAlleVal;

  @NonNull
  public final EditText orarioMaMattAlleValore;

  @NonNull
  public final TextView orarioMaMattDalle;

  @NonNull
  public final TextInputLayout orarioMaMattDalleVal;

  @NonNull
  public final EditText orarioMaMattDalleValore;

  @NonNull
  public final TextView orarioMaPom;

  @NonNull
  public final TextView orarioMaPomAlle;

  @NonNull
  public final TextInputLayout orarioMaPomAlleVal;

  @NonNull
  public final EditText orarioMaPomAlleValore;

  @NonNull
  public final TextView orarioMaPomDalle;

  @NonNull
  public final TextInputLayout orarioMaPomDalleVal;

  @NonNull
  public final EditText orarioMaPomDalleValore;

  /**
   * Prefix Me block, identical in shape; its ids all begin with orario_me_.
   */
  @NonNull
  public final TextView orarioMeMatt;

  @NonNull
  public final TextView orarioMeMattAlle;

  @NonNull
  public final TextInputLayout orarioMeMattAlleVal;

  @NonNull
  public final EditText orarioMeMattAlleValore;

  @NonNull
  public final TextView orarioMeMattDalle;

  @NonNull
  public final TextInputLayout orarioMeMattDalleVal;

  @NonNull
  public final EditText orarioMeMattDalleValore;

  @NonNull
  public final TextView orarioMePom;

  @NonNull
  public final TextView orarioMePomAlle;

  @NonNull
  public final TextInputLayout orarioMePomAlleVal;

  @NonNull
  public final EditText orarioMePomAlleValore;

  @NonNull
  public final TextView orarioMePomDalle;

  @NonNull
  public final TextInputLayout orarioMePomDalleVal;

  @NonNull
  public final EditText orarioMePomDalleValore;

  /**
   * Prefix Sa block, identical in shape; its ids all begin with orario_sa_.
   */
  @NonNull
  public final TextView orarioSaMatt;

  @NonNull
  public final TextView orarioSaMattAlle;

  @NonNull
  public final TextInputLayout orarioSaMattAlleVal;

  @NonNull
  public final EditText orarioSaMattAlleValore;

  @NonNull
  public final TextView orarioSaMattDalle;

  @NonNull
  public final TextInputLayout orarioSaMattDalleVal;

  @NonNull
  public final EditText orarioSaMattDalleValore;

  @NonNull
  public final TextView orarioSaPom;

  @NonNull
  public final TextView orarioSaPomAlle;

  @NonNull
  public final TextInputLayout orarioSaPomAlleVal;

  @NonNull
  public final EditText orarioSaPomAlleValore;

  @NonNull
  public final TextView orarioSaPomDalle;

  @NonNull
  public final TextInputLayout orarioSaPomDalleVal;

  @NonNull
  public final EditText orarioSaPomDalleValore;

  /**
   * Prefix Ve block, which closes the 98 schedule fields; orarioVePomDalleValore is the last of
   * them.
   */
  @NonNull
  public final TextView orarioVeMatt;

  @NonNull
  public final TextView orarioVeMattAlle;

  @NonNull
  public final TextInputLayout orarioVeMattAlleVal;

  @NonNull
  public final EditText orarioVeMattAlleValore;

  @NonNull
  public final TextView orarioVeMattDalle;

  @NonNull
  public final TextInputLayout orarioVeMattDalleVal;

  @NonNull
  public final EditText orarioVeMattDalleValore;

  @NonNull
  public final TextView orarioVePom;

  @NonNull
  public final TextView orarioVePomAlle;

  @NonNull
  public final TextInputLayout orarioVePomAlleVal;

  @NonNull
  public final EditText orarioVePomAlleValore;

  @NonNull
  public final TextView orarioVePomDalle;

  @NonNull
  public final TextInputLayout orarioVePomDalleVal;

  @NonNull
  public final EditText orarioVePomDalleValore;

  /**
   * sa, saOpen and saOrario sit here rather than beside the other prefix labels because every
   * field is sorted by name, which puts s after orario.
   */
  @NonNull
  public final TextView sa;

  @NonNull
  public final TextView saOpen;

  @NonNull
  public final TextView saOrario;

  /**
   * Seven fields typed only as View, for ids separator and separator1 to separator6. Any view
   * class in the layout satisfies them; bind checks only that each one exists.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  /**
   * Start of the 14 SwitchMaterial fields, one Open and one Orario per prefix, with ids
   * valore_xx_open and valore_xx_orario. This class neither reads nor sets their checked state.
   */
  @NonNull
  public final SwitchMaterial valoreDoOpen;

  /**
   * Orario switch for prefix Do. It comes directly after its Open sibling because open sorts
   * before orario.
   */
  @NonNull
  public final SwitchMaterial valoreDoOrario;

  @NonNull
  public final SwitchMaterial valoreGiOpen;

  @NonNull
  public final SwitchMaterial valoreGiOrario;

  @NonNull
  public final SwitchMaterial valoreLuOpen;

  @NonNull
  public final SwitchMaterial valoreLuOrario;

  @NonNull
  public final SwitchMaterial valoreMaOpen;

  @NonNull
  public final SwitchMaterial valoreMaOrario;

  @NonNull
  public final SwitchMaterial valoreMeOpen;

  @NonNull
  public final SwitchMaterial valoreMeOrario;

  @NonNull
  public final SwitchMaterial valoreSaOpen;

  @NonNull
  public final SwitchMaterial valoreSaOrario;

  @NonNull
  public final SwitchMaterial valoreVeOpen;

  @NonNull
  public final SwitchMaterial valoreVeOrario;

  /**
   * EditText for id valorenote, typed and looked up independently of the TextInputLayout note.
   * Both ids must be present for bind to succeed.
   */
  @NonNull
  public final EditText valorenote;

  /**
   * The last three fields, ve, veOpen and veOrario, are also the last three lookups in bind, so a
   * missing ve_orario is detected only after every other view has been found.
   */
  @NonNull
  public final TextView ve;

  @NonNull
  public final TextView veOpen;

  @NonNull
  public final TextView veOrario;

  private TurnoOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barra1Do, @NonNull ConstraintLayout barra1Gi,
      @NonNull ConstraintLayout barra1Lu, @NonNull ConstraintLayout barra1Ma,
      @NonNull ConstraintLayout barra1Me, @NonNull ConstraintLayout barra1Sa,
      @NonNull ConstraintLayout barra1Ve, @NonNull ConstraintLayout barra2Do,
      @NonNull ConstraintLayout barra2Gi, @NonNull ConstraintLayout barra2Lu,
      @NonNull ConstraintLayout barra2Ma, @NonNull ConstraintLayout barra2Me,
      @NonNull ConstraintLayout barra2Sa, @NonNull ConstraintLayout barra2Ve,
      @NonNull ConstraintLayout barra3Do, @NonNull ConstraintLayout barra3Gi,
      @NonNull ConstraintLayout barra3Lu, @NonNull ConstraintLayout barra3Ma,
      @NonNull ConstraintLayout barra3Me, @NonNull ConstraintLayout barra3Sa,
      @NonNull ConstraintLayout barra3Ve, @NonNull LinearLayout barraDipendente,
      @NonNull LinearLayout barraNegozio, @NonNull LinearLayout barraNoteTurni,
      @NonNull TextView dipendente, @NonNull TextView doOpen, @NonNull TextView doOrario,
      @NonNull TextView dom, @NonNull Spinner elencoDipendenti, @NonNull Spinner elencoNegozi,
      @NonNull TextView gi, @NonNull TextView giOpen, @NonNull TextView giOrario,
      @NonNull TextView lu, @NonNull TextView luOpen, @NonNull TextView luOrario,
      @NonNull TextView ma, @NonNull TextView maOpen, @NonNull TextView maOrario,
      @NonNull TextView me, @NonNull TextView meOpen, @NonNull TextView meOrario,
      @NonNull TextView negozio, @NonNull TextInputLayout note, @NonNull TextView orarioDoMatt,
      @NonNull TextView orarioDoMattAlle, @NonNull TextInputLayout orarioDoMattAlleVal,
      @NonNull EditText orarioDoMattAlleValore, @NonNull TextView orarioDoMattDalle,
      @NonNull TextInputLayout orarioDoMattDalleVal,
      @NonNull EditText orarioDoMattDalleValore, @NonNull TextView orarioDoPom,
      @NonNull TextView orarioDoPomAlle, @NonNull TextInputLayout orarioDoPomAlleVal,
      @NonNull EditText orarioDoPomAlleValore, @NonNull TextView orarioDoPomDalle,
      @NonNull TextInputLayout orarioDoPomDalleVal,
      @NonNull EditText orarioDoPomDalleValore, @NonNull TextView orarioGiMatt,
      @NonNull TextView orarioGiMattAlle, @NonNull TextInputLayout orarioGiMattAlleVal,
      @NonNull EditText orarioGiMattAlleValore, @NonNull TextView orarioGiMattDalle,
      @NonNull TextInputLayout orarioGiMattDalleVal,
      @NonNull EditText orarioGiMattDalleValore, @NonNull TextView orarioGiPom,
      @NonNull TextView orarioGiPomAlle, @NonNull TextInputLayout orarioGiPomAlleVal,
      @NonNull EditText orarioGiPomAlleValore, @NonNull TextView orarioGiPomDalle,
      @NonNull TextInputLayout orarioGiPomDalleVal,
      @NonNull EditText orarioGiPomDalleValore, @NonNull TextView orarioLuMatt,
      @NonNull TextView orarioLuMattAlle, @NonNull TextInputLayout orarioLuMattAlleVal,
      @NonNull EditText orarioLuMattAlleValore, @NonNull TextView orarioLuMattDalle,
      @NonNull TextInputLayout orarioLuMattDalleVal,
      @NonNull EditText orarioLuMattDalleValore, @NonNull TextView orarioLuPom,
      @NonNull TextView orarioLuPomAlle, @NonNull TextInputLayout orarioLuPomAlleVal,
      @NonNull EditText orarioLuPomAlleValore, @NonNull TextView orarioLuPomDalle,
      @NonNull TextInputLayout orarioLuPomDalleVal,
      @NonNull EditText orarioLuPomDalleValore, @NonNull TextView orarioMaMatt,
      @NonNull TextView orarioMaMattAlle, @NonNull TextInputLayout orarioMaMattAlleVal,
      @NonNull EditText orarioMaMattAlleValore, @NonNull TextView orarioMaMattDalle,
      @NonNull TextInputLayout orarioMaMattDalleVal,
      @NonNull EditText orarioMaMattDalleValore, @NonNull TextView orarioMaPom,
      @NonNull TextView orarioMaPomAlle, @NonNull TextInputLayout orarioMaPomAlleVal,
      @NonNull EditText orarioMaPomAlleValore, @NonNull TextView orarioMaPomDalle,
      @NonNull TextInputLayout orarioMaPomDalleVal,
      @NonNull EditText orarioMaPomDalleValore, @NonNull TextView orarioMeMatt,
      @NonNull TextView orarioMeMattAlle, @NonNull TextInputLayout orarioMeMattAlleVal,
      @NonNull EditText orarioMeMattAlleValore, @NonNull TextView orarioMeMattDalle,
      @NonNull TextInputLayout orarioMeMattDalleVal,
      @NonNull EditText orarioMeMattDalleValore, @NonNull TextView orarioMePom,
      @NonNull TextView orarioMePomAlle, @NonNull TextInputLayout orarioMePomAlleVal,
      @NonNull EditText orarioMePomAlleValore, @NonNull TextView orarioMePomDalle,
      @NonNull TextInputLayout orarioMePomDalleVal,
      @NonNull EditText orarioMePomDalleValore, @NonNull TextView orarioSaMatt,
      @NonNull TextView orarioSaMattAlle, @NonNull TextInputLayout orarioSaMattAlleVal,
      @NonNull EditText orarioSaMattAlleValore, @NonNull TextView orarioSaMattDalle,
      @NonNull TextInputLayout orarioSaMattDalleVal,
      @NonNull EditText orarioSaMattDalleValore, @NonNull TextView orarioSaPom,
      @NonNull TextView orarioSaPomAlle, @NonNull TextInputLayout orarioSaPomAlleVal,
      @NonNull EditText orarioSaPomAlleValore, @NonNull TextView orarioSaPomDalle,
      @NonNull TextInputLayout orarioSaPomDalleVal,
      @NonNull EditText orarioSaPomDalleValore, @NonNull TextView orarioVeMatt,
      @NonNull TextView orarioVeMattAlle, @NonNull TextInputLayout orarioVeMattAlleVal,
      @NonNull EditText orarioVeMattAlleValore, @NonNull TextView orarioVeMattDalle,
      @NonNull TextInputLayout orarioVeMattDalleVal,
      @NonNull EditText orarioVeMattDalleValore, @NonNull TextView orarioVePom,
      @NonNull TextView orarioVePomAlle, @NonNull TextInputLayout orarioVePomAlleVal,
      @NonNull EditText orarioVePomAlleValore, @NonNull TextView orarioVePomDalle,
      @NonNull TextInputLayout orarioVePomDalleVal,
      @NonNull EditText orarioVePomDalleValore, @NonNull TextView sa,
      @NonNull TextView saOpen, @NonNull TextView saOrario, @NonNull View separator,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4, @NonNull View separator5, @NonNull View separator6,
      @NonNull SwitchMaterial valoreDoOpen, @NonNull SwitchMaterial valoreDoOrario,
      @NonNull SwitchMaterial valoreGiOpen, @NonNull SwitchMaterial valoreGiOrario,
      @NonNull SwitchMaterial valoreLuOpen, @NonNull SwitchMaterial valoreLuOrario,
      @NonNull SwitchMaterial valoreMaOpen, @NonNull SwitchMaterial valoreMaOrario,
      @NonNull SwitchMaterial valoreMeOpen, @NonNull SwitchMaterial valoreMeOrario,
      @NonNull SwitchMaterial valoreSaOpen, @NonNull SwitchMaterial valoreSaOrario,
      @NonNull SwitchMaterial valoreVeOpen, @NonNull SwitchMaterial valoreVeOrario,
      @NonNull EditText valorenote, @NonNull TextView ve, @NonNull TextView veOpen,
      @NonNull TextView veOrario) {
    // None of these assignments depends on another, so their order matters only for keeping them
    // aligned with the field list when editing.
    this.rootView = rootView;
    this.barra1Do = barra1Do;
    this.barra1Gi = barra1Gi;
    this.barra1Lu = barra1Lu;
    this.barra1Ma = barra1Ma;
    this.barra1Me = barra1Me;
    this.barra1Sa = barra1Sa;
    this.barra1Ve = barra1Ve;
    this.barra2Do = barra2Do;
    this.barra2Gi = barra2Gi;
    this.barra2Lu = barra2Lu;
    this.barra2Ma = barra2Ma;
    this.barra2Me = barra2Me;
    this.barra2Sa = barra2Sa;
    this.barra2Ve = barra2Ve;
    this.barra3Do = barra3Do;
    this.barra3Gi = barra3Gi;
    this.barra3Lu = barra3Lu;
    this.barra3Ma = barra3Ma;
    this.barra3Me = barra3Me;
    this.barra3Sa = barra3Sa;
    this.barra3Ve = barra3Ve;
    this.barraDipendente = barraDipendente;
    this.barraNegozio = barraNegozio;
    this.barraNoteTurni = barraNoteTurni;
    this.dipendente = dipendente;
    this.doOpen = doOpen;
    this.doOrario = doOrario;
    this.dom = dom;
    this.elencoDipendenti = elencoDipendenti;
    this.elencoNegozi = elencoNegozi;
    this.gi = gi;
    this.giOpen = giOpen;
    this.giOrario = giOrario;
    this.lu = lu;
    this.luOpen = luOpen;
    this.luOrario = luOrario;
    this.ma = ma;
    this.maOpen = maOpen;
    this.maOrario = maOrario;
    this.me = me;
    this.meOpen = meOpen;
    this.meOrario = meOrario;
    this.negozio = negozio;
    this.note = note;
    this.orarioDoMatt = orarioDoMatt;
    this.orarioDoMattAlle = orarioDoMattAlle;
    this.orarioDoMattAlleVal = orarioDoMattAlleVal;
    this.orarioDoMattAlleValore = orarioDoMattAlleValore;
    this.orarioDoMattDalle = orarioDoMattDalle;
    this.orarioDoMattDalleVal = orarioDoMattDalleVal;
    this.orarioDoMattDalleValore = orarioDoMattDalleValore;
    this.orarioDoPom = orarioDoPom;
    this.orarioDoPomAlle = orarioDoPomAlle;
    this.orarioDoPomAlleVal = orarioDoPomAlleVal;
    this.orarioDoPomAlleValore = orarioDoPomAlleValore;
    this.orarioDoPomDalle = orarioDoPomDalle;
    this.orarioDoPomDalleVal = orarioDoPomDalleVal;
    this.orarioDoPomDalleValore = orarioDoPomDalleValore;
    this.orarioGiMatt = orarioGiMatt;
    this.orarioGiMattAlle = orarioGiMattAlle;
    this.orarioGiMattAlleVal = orarioGiMattAlleVal;
    this.orarioGiMattAlleValore = orarioGiMattAlleValore;
    this.orarioGiMattDalle = orarioGiMattDalle;
    this.orarioGiMattDalleVal = orarioGiMattDalleVal;
    this.orarioGiMattDalleValore = orarioGiMattDalleValore;
    this.orarioGiPom = orarioGiPom;
    this.orarioGiPomAlle = orarioGiPomAlle;
    this.orarioGiPomAlleVal = orarioGiPomAlleVal;
    this.orarioGiPomAlleValore = orarioGiPomAlleValore;
    this.orarioGiPomDalle = orarioGiPomDalle;
    this.orarioGiPomDalleVal = orarioGiPomDalleVal;
    this.orarioGiPomDalleValore = orarioGiPomDalleValore;
    this.orarioLuMatt = orarioLuMatt;
    this.orarioLuMattAlle = orarioLuMattAlle;
    this.orarioLuMattAlleVal = orarioLuMattAlleVal;
    this.orarioLuMattAlleValore = orarioLuMattAlleValore;
    this.orarioLuMattDalle = orarioLuMattDalle;
    this.orarioLuMattDalleVal = orarioLuMattDalleVal;
    this.orarioLuMattDalleValore = orarioLuMattDalleValore;
    this.orarioLuPom = orarioLuPom;
    this.orarioLuPomAlle = orarioLuPomAlle;
    this.orarioLuPomAlleVal = orarioLuPomAlleVal;
    this.orarioLuPomAlleValore = orarioLuPomAlleValore;
    this.orarioLuPomDalle = orarioLuPomDalle;
    this.orarioLuPomDalleVal = orarioLuPomDalleVal;
    this.orarioLuPomDalleValore = orarioLuPomDalleValore;
    this.orarioMaMatt = orarioMaMatt;
    this.orarioMaMattAlle = orarioMaMattAlle;
    this.orarioMaMattAlleVal = orarioMaMattAlleVal;
    this.orarioMaMattAlleValore = orarioMaMattAlleValore;
    this.orarioMaMattDalle = orarioMaMattDalle;
    this.orarioMaMattDalleVal = orarioMaMattDalleVal;
    this.orarioMaMattDalleValore = orarioMaMattDalleValore;
    this.orarioMaPom = orarioMaPom;
    this.orarioMaPomAlle = orarioMaPomAlle;
    this.orarioMaPomAlleVal = orarioMaPomAlleVal;
    this.orarioMaPomAlleValore = orarioMaPomAlleValore;
    this.orarioMaPomDalle = orarioMaPomDalle;
    this.orarioMaPomDalleVal = orarioMaPomDalleVal;
    this.orarioMaPomDalleValore = orarioMaPomDalleValore;
    this.orarioMeMatt = orarioMeMatt;
    this.orarioMeMattAlle = orarioMeMattAlle;
    this.orarioMeMattAlleVal = orarioMeMattAlleVal;
    this.orarioMeMattAlleValore = orarioMeMattAlleValore;
    this.orarioMeMattDalle = orarioMeMattDalle;
    this.orarioMeMattDalleVal = orarioMeMattDalleVal;
    this.orarioMeMattDalleValore = orarioMeMattDalleValore;
    this.orarioMePom = orarioMePom;
    this.orarioMePomAlle = orarioMePomAlle;
    this.orarioMePomAlleVal = orarioMePomAlleVal;
    this.orarioMePomAlleValore = orarioMePomAlleValore;
    this.orarioMePomDalle = orarioMePomDalle;
    this.orarioMePomDalleVal = orarioMePomDalleVal;
    this.orarioMePomDalleValore = orarioMePomDalleValore;
    this.orarioSaMatt = orarioSaMatt;
    this.orarioSaMattAlle = orarioSaMattAlle;
    this.orarioSaMattAlleVal = orarioSaMattAlleVal;
    this.orarioSaMattAlleValore = orarioSaMattAlleValore;
    this.orarioSaMattDalle = orarioSaMattDalle;
    this.orarioSaMattDalleVal = orarioSaMattDalleVal;
    this.orarioSaMattDalleValore = orarioSaMattDalleValore;
    this.orarioSaPom = orarioSaPom;
    this.orarioSaPomAlle = orarioSaPomAlle;
    this.orarioSaPomAlleVal = orarioSaPomAlleVal;
    this.orarioSaPomAlleValore = orarioSaPomAlleValore;
    this.orarioSaPomDalle = orarioSaPomDalle;
    this.orarioSaPomDalleVal = orarioSaPomDalleVal;
    this.orarioSaPomDalleValore = orarioSaPomDalleValore;
    this.orarioVeMatt = orarioVeMatt;
    this.orarioVeMattAlle = orarioVeMattAlle;
    this.orarioVeMattAlleVal = orarioVeMattAlleVal;
    this.orarioVeMattAlleValore = orarioVeMattAlleValore;
    this.orarioVeMattDalle = orarioVeMattDalle;
    this.orarioVeMattDalleVal = orarioVeMattDalleVal;
    this.orarioVeMattDalleValore = orarioVeMattDalleValore;
    this.orarioVePom = orarioVePom;
    this.orarioVePomAlle = orarioVePomAlle;
    this.orarioVePomAlleVal = orarioVePomAlleVal;
    this.orarioVePomAlleValore = orarioVePomAlleValore;
    this.orarioVePomDalle = orarioVePomDalle;
    this.orarioVePomDalleVal = orarioVePomDalleVal;
    this.orarioVePomDalleValore = orarioVePomDalleValore;
    this.sa = sa;
    this.saOpen = saOpen;
    this.saOrario = saOrario;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.valoreDoOpen = valoreDoOpen;
    this.valoreDoOrario = valoreDoOrario;
    this.valoreGiOpen = valoreGiOpen;
    this.valoreGiOrario = valoreGiOrario;
    this.valoreLuOpen = valoreLuOpen;
    this.valoreLuOrario = valoreLuOrario;
    this.valoreMaOpen = valoreMaOpen;
    this.valoreMaOrario = valoreMaOrario;
    this.valoreMeOpen = valoreMeOpen;
    this.valoreMeOrario = valoreMeOrario;
    this.valoreSaOpen = valoreSaOpen;
    this.valoreSaOrario = valoreSaOrario;
    this.valoreVeOpen = valoreVeOpen;
    this.valoreVeOrario = valoreVeOrario;
    this.valorenote = valorenote;
    this.ve = ve;
    this.veOpen = veOpen;
    this.veOrario = veOrario;
  }

  /**
   * Returns the root as ConstraintLayout, a covariant override of ViewBinding.getRoot, so callers
   * need no cast. It is the same object that was passed to bind, for example the view to hand to
   * setContentView after inflate(inflater).
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Never null, because bind casts and stores the non-null rootView it was given.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams
   * generated by a parent and stays detached until calling code adds it somewhere.
   */
  @NonNull
  public static TurnoOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload; with attachToParent false, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree for R.layout.turno_operazioni and binds it. A non-null parent supplies
   * LayoutParams for the new root even when it is not attached.
   */
  @NonNull
  public static TurnoOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. When
    // LayoutInflater.inflate attaches, it returns the parent instead of the new view, and bind
    // needs the layout's own root. Passing parent still lets the parent generate the new root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.turno_operazioni, parent, false);
    // When attachToParent is true, parent must be non-null. If it is null, parent.addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      // addView runs before bind, so the root is already in the parent even if bind then throws
      // for a missing id; nothing here removes it again.
      parent.addView(root);
    }
    // Failures come from different places: an inflation error surfaces from inflater.inflate,
    // while a missing id surfaces from bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 170 ids, whether inflated
   * here or elsewhere. The root is cast only after every lookup succeeds. A tree missing an id
   * therefore reports that id even if its root is another class, while a complete tree with
   * another root class fails with ClassCastException.
   */
  @NonNull
  public static TurnoOperazioniBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // A labeled block rather than a loop or helper lets each local keep its declared type and stay
    // in scope for the constructor call at the end. Example: if barra1_do is present but barra1_gi
    // is absent, the second check breaks out with id equal to R.id.barra1_gi, and no later id is
    // searched.
    missingId: {
      id = R.id.barra1_do;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id fails here with ClassCastException, not with the
      // NullPointerException thrown on the failure path.
      ConstraintLayout barra1Do = ViewBindings.findChildViewById(rootView, id);
      if (barra1Do == null) {
        break missingId;
      }

      id = R.id.barra1_gi;
      ConstraintLayout barra1Gi = ViewBindings.findChildViewById(rootView, id);
      if (barra1Gi == null) {
        break missingId;
      }

      id = R.id.barra1_lu;
      ConstraintLayout barra1Lu = ViewBindings.findChildViewById(rootView, id);
      if (barra1Lu == null) {
        break missingId;
      }

      id = R.id.barra1_ma;
      ConstraintLayout barra1Ma = ViewBindings.findChildViewById(rootView, id);
      if (barra1Ma == null) {
        break missingId;
      }

      id = R.id.barra1_me;
      ConstraintLayout barra1Me = ViewBindings.findChildViewById(rootView, id);
      if (barra1Me == null) {
        break missingId;
      }

      id = R.id.barra1_sa;
      ConstraintLayout barra1Sa = ViewBindings.findChildViewById(rootView, id);
      if (barra1Sa == null) {
        break missingId;
      }

      id = R.id.barra1_ve;
      ConstraintLayout barra1Ve = ViewBindings.findChildViewById(rootView, id);
      if (barra1Ve == null) {
        break missingId;
      }

      // The second barra group is looked up in the same prefix order as the first; every lookup
      // mirrors a field declaration one for one.
      id = R.id.barra2_do;
      ConstraintLayout barra2Do = ViewBindings.findChildViewById(rootView, id);
      if (barra2Do == null) {
        break missingId;
      }

      id = R.id.barra2_gi;
      ConstraintLayout barra2Gi = ViewBindings.findChildViewById(rootView, id);
      if (barra2Gi == null) {
        break missingId;
      }

      id = R.id.barra2_lu;
      ConstraintLayout barra2Lu = ViewBindings.findChildViewById(rootView, id);
      if (barra2Lu == null) {
        break missingId;
      }

      id = R.id.barra2_ma;
      ConstraintLayout barra2Ma = ViewBindings.findChildViewById(rootView, id);
      if (barra2Ma == null) {
        break missingId;
      }

      id = R.id.barra2_me;
      ConstraintLayout barra2Me = ViewBindings.findChildViewById(rootView, id);
      if (barra2Me == null) {
        break missingId;
      }

      id = R.id.barra2_sa;
      ConstraintLayout barra2Sa = ViewBindings.findChildViewById(rootView, id);
      if (barra2Sa == null) {
        break missingId;
      }

      id = R.id.barra2_ve;
      ConstraintLayout barra2Ve = ViewBindings.findChildViewById(rootView, id);
      if (barra2Ve == null) {
        break missingId;
      }

      // The third barra group completes the 21 ConstraintLayout lookups; a missing barra3_ve is
      // the last ConstraintLayout failure possible.
      id = R.id.barra3_do;
      ConstraintLayout barra3Do = ViewBindings.findChildViewById(rootView, id);
      if (barra3Do == null) {
        break missingId;
      }

      id = R.id.barra3_gi;
      ConstraintLayout barra3Gi = ViewBindings.findChildViewById(rootView, id);
      if (barra3Gi == null) {
        break missingId;
      }

      id = R.id.barra3_lu;
      ConstraintLayout barra3Lu = ViewBindings.findChildViewById(rootView, id);
      if (barra3Lu == null) {
        break missingId;
      }

      id = R.id.barra3_ma;
      ConstraintLayout barra3Ma = ViewBindings.findChildViewById(rootView, id);
      if (barra3Ma == null) {
        break missingId;
      }

      id = R.id.barra3_me;
      ConstraintLayout barra3Me = ViewBindings.findChildViewById(rootView, id);
      if (barra3Me == null) {
        break missingId;
      }

      id = R.id.barra3_sa;
      ConstraintLayout barra3Sa = ViewBindings.findChildViewById(rootView, id);
      if (barra3Sa == null) {
        break missingId;
      }

      id = R.id.barra3_ve;
      ConstraintLayout barra3Ve = ViewBindings.findChildViewById(rootView, id);
      if (barra3Ve == null) {
        break missingId;
      }

      // LinearLayout lookups. A view with these ids that is neither a LinearLayout nor a subclass
      // of one fails the implicit cast.
      id = R.id.barra_dipendente;
      LinearLayout barraDipendente = ViewBindings.findChildViewById(rootView, id);
      if (barraDipendente == null) {
        break missingId;
      }

      id = R.id.barra_negozio;
      LinearLayout barraNegozio = ViewBindings.findChildViewById(rootView, id);
      if (barraNegozio == null) {
        break missingId;
      }

      id = R.id.barra_note_turni;
      LinearLayout barraNoteTurni = ViewBindings.findChildViewById(rootView, id);
      if (barraNoteTurni == null) {
        break missingId;
      }

      // First of the plain TextView lookups. Any TextView subclass under this id passes the cast.
      id = R.id.dipendente;
      TextView dipendente = ViewBindings.findChildViewById(rootView, id);
      if (dipendente == null) {
        break missingId;
      }

      id = R.id.do_open;
      TextView doOpen = ViewBindings.findChildViewById(rootView, id);
      if (doOpen == null) {
        break missingId;
      }

      id = R.id.do_orario;
      TextView doOrario = ViewBindings.findChildViewById(rootView, id);
      if (doOrario == null) {
        break missingId;
      }

      // Looks up R.id.dom, not do, matching the field name dom.
      id = R.id.dom;
      TextView dom = ViewBindings.findChildViewById(rootView, id);
      if (dom == null) {
        break missingId;
      }

      // Both Spinner lookups. Like every lookup here, they only locate the view and leave its
      // adapter and selection untouched.
      id = R.id.elenco_dipendenti;
      Spinner elencoDipendenti = ViewBindings.findChildViewById(rootView, id);
      if (elencoDipendenti == null) {
        break missingId;
      }

      id = R.id.elenco_negozi;
      Spinner elencoNegozi = ViewBindings.findChildViewById(rootView, id);
      if (elencoNegozi == null) {
        break missingId;
      }

      // Label lookups for each prefix alternate with their Open and Orario companions in sorted
      // order, three ids per prefix.
      id = R.id.gi;
      TextView gi = ViewBindings.findChildViewById(rootView, id);
      if (gi == null) {
        break missingId;
      }

      id = R.id.gi_open;
      TextView giOpen = ViewBindings.findChildViewById(rootView, id);
      if (giOpen == null) {
        break missingId;
      }

      id = R.id.gi_orario;
      TextView giOrario = ViewBindings.findChildViewById(rootView, id);
      if (giOrario == null) {
        break missingId;
      }

      id = R.id.lu;
      TextView lu = ViewBindings.findChildViewById(rootView, id);
      if (lu == null) {
        break missingId;
      }

      id = R.id.lu_open;
      TextView luOpen = ViewBindings.findChildViewById(rootView, id);
      if (luOpen == null) {
        break missingId;
      }

      id = R.id.lu_orario;
      TextView luOrario = ViewBindings.findChildViewById(rootView, id);
      if (luOrario == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView ma = ViewBindings.findChildViewById(rootView, id);
      if (ma == null) {
        break missingId;
      }

      id = R.id.ma_open;
      TextView maOpen = ViewBindings.findChildViewById(rootView, id);
      if (maOpen == null) {
        break missingId;
      }

      id = R.id.ma_orario;
      TextView maOrario = ViewBindings.findChildViewById(rootView, id);
      if (maOrario == null) {
        break missingId;
      }

      id = R.id.me;
      TextView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.me_open;
      TextView meOpen = ViewBindings.findChildViewById(rootView, id);
      if (meOpen == null) {
        break missingId;
      }

      id = R.id.me_orario;
      TextView meOrario = ViewBindings.findChildViewById(rootView, id);
      if (meOrario == null) {
        break missingId;
      }

      id = R.id.negozio;
      TextView negozio = ViewBindings.findChildViewById(rootView, id);
      if (negozio == null) {
        break missingId;
      }

      // TextInputLayout lookup for note. Its inner EditText is not reached through it but through
      // the separate valorenote lookup near the end.
      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Start of the 98 schedule lookups, 14 per prefix. Each prefix runs the Matt label, the Alle
      // triple and the Dalle triple, then the same for Pom.
      id = R.id.orario_do_matt;
      TextView orarioDoMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMatt == null) {
        break missingId;
      }

      id = R.id.orario_do_matt_alle;
      TextView orarioDoMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMattAlle == null) {
        break missingId;
      }

      // The _val id is cast to TextInputLayout. If the layout uses another wrapper class here,
      // binding fails even though the EditText below may be present.
      id = R.id.orario_do_matt_alle_val;
      TextInputLayout orarioDoMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMattAlleVal == null) {
        break missingId;
      }

      // Like every other id, the _valore id is searched from rootView rather than inside the _val
      // TextInputLayout, so bind succeeds as long as the EditText is found from the root at all.
      id = R.id.orario_do_matt_alle_valore;
      EditText orarioDoMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_do_matt_dalle;
      TextView orarioDoMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_do_matt_dalle_val;
      TextInputLayout orarioDoMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_do_matt_dalle_valore;
      EditText orarioDoMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoMattDalleValore == null) {
        break missingId;
      }

      // Pom half of the Do block, seven lookups with the same shape as the Matt half.
      id = R.id.orario_do_pom;
      TextView orarioDoPom = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPom == null) {
        break missingId;
      }

      id = R.id.orario_do_pom_alle;
      TextView orarioDoPomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPomAlle == null) {
        break missingId;
      }

      id = R.id.orario_do_pom_alle_val;
      TextInputLayout orarioDoPomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_do_pom_alle_valore;
      EditText orarioDoPomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_do_pom_dalle;
      TextView orarioDoPomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPomDalle == null) {
        break missingId;
      }

      id = R.id.orario_do_pom_dalle_val;
      TextInputLayout orarioDoPomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_do_pom_dalle_valore;
      EditText orarioDoPomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioDoPomDalleValore == null) {
        break missingId;
      }

      // Prefix Gi schedule lookups, which repeat the same seven-id pattern twice.
      id = R.id.orario_gi_matt;
      TextView orarioGiMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMatt == null) {
        break missingId;
      }

      id = R.id.orario_gi_matt_alle;
      TextView orarioGiMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMattAlle == null) {
        break missingId;
      }

      id = R.id.orario_gi_matt_alle_val;
      TextInputLayout orarioGiMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMattAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_gi_matt_alle_valore;
      EditText orarioGiMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_gi_matt_dalle;
      TextView orarioGiMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_gi_matt_dalle_val;
      TextInputLayout orarioGiMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_gi_matt_dalle_valore;
      EditText orarioGiMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiMattDalleValore == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom;
      TextView orarioGiPom = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPom == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom_alle;
      TextView orarioGiPomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPomAlle == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom_alle_val;
      TextInputLayout orarioGiPomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom_alle_valore;
      EditText orarioGiPomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom_dalle;
      TextView orarioGiPomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPomDalle == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom_dalle_val;
      TextInputLayout orarioGiPomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_gi_pom_dalle_valore;
      EditText orarioGiPomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioGiPomDalleValore == null) {
        break missingId;
      }

      // Prefix Lu schedule lookups. Failure here means every Do and Gi schedule id was already
      // found.
      id = R.id.orario_lu_matt;
      TextView orarioLuMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMatt == null) {
        break missingId;
      }

      id = R.id.orario_lu_matt_alle;
      TextView orarioLuMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMattAlle == null) {
        break missingId;
      }

      id = R.id.orario_lu_matt_alle_val;
      TextInputLayout orarioLuMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMattAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_lu_matt_alle_valore;
      EditText orarioLuMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_lu_matt_dalle;
      TextView orarioLuMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_lu_matt_dalle_val;
      TextInputLayout orarioLuMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_lu_matt_dalle_valore;
      EditText orarioLuMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuMattDalleValore == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom;
      TextView orarioLuPom = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPom == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom_alle;
      TextView orarioLuPomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPomAlle == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom_alle_val;
      TextInputLayout orarioLuPomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom_alle_valore;
      EditText orarioLuPomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom_dalle;
      TextView orarioLuPomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPomDalle == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom_dalle_val;
      TextInputLayout orarioLuPomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_lu_pom_dalle_valore;
      EditText orarioLuPomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioLuPomDalleValore == null) {
        break missingId;
      }

      // Prefix Ma schedule lookups, same order and types as the earlier prefixes.
      id = R.id.orario_ma_matt;
      TextView orarioMaMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMatt == null) {
        break missingId;
      }

      id = R.id.orario_ma_matt_alle;
      TextView orarioMaMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMattAlle == null) {
        break missingId;
      }

      id = R.id.orario_ma_matt_alle_val;
      TextInputLayout orarioMaMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMattAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_ma_matt_alle_valore;
      EditText orarioMaMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_ma_matt_dalle;
      TextView orarioMaMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_ma_matt_dalle_val;
      TextInputLayout orarioMaMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_ma_matt_dalle_valore;
      EditText orarioMaMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaMattDalleValore == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom;
      TextView orarioMaPom = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPom == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom_alle;
      TextView orarioMaPomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPomAlle == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom_alle_val;
      TextInputLayout orarioMaPomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom_alle_valore;
      EditText orarioMaPomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom_dalle;
      TextView orarioMaPomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPomDalle == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom_dalle_val;
      TextInputLayout orarioMaPomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_ma_pom_dalle_valore;
      EditText orarioMaPomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMaPomDalleValore == null) {
        break missingId;
      }

      // Prefix Me schedule lookups, same order and types.
      id = R.id.orario_me_matt;
      TextView orarioMeMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMatt == null) {
        break missingId;
      }

      id = R.id.orario_me_matt_alle;
      TextView orarioMeMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMattAlle == null) {
        break missingId;
      }

      id = R.id.orario_me_matt_alle_val;
      TextInputLayout orarioMeMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMattAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_me_matt_alle_valore;
      EditText orarioMeMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_me_matt_dalle;
      TextView orarioMeMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_me_matt_dalle_val;
      TextInputLayout orarioMeMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_me_matt_dalle_valore;
      EditText orarioMeMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMeMattDalleValore == null) {
        break missingId;
      }

      id = R.id.orario_me_pom;
      TextView orarioMePom = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePom == null) {
        break missingId;
      }

      id = R.id.orario_me_pom_alle;
      TextView orarioMePomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePomAlle == null) {
        break missingId;
      }

      id = R.id.orario_me_pom_alle_val;
      TextInputLayout orarioMePomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_me_pom_alle_valore;
      EditText orarioMePomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_me_pom_dalle;
      TextView orarioMePomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePomDalle == null) {
        break missingId;
      }

      id = R.id.orario_me_pom_dalle_val;
      TextInputLayout orarioMePomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_me_pom_dalle_valore;
      EditText orarioMePomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioMePomDalleValore == null) {
        break missingId;
      }

      // Prefix Sa schedule lookups, same order and types.
      id = R.id.orario_sa_matt;
      TextView orarioSaMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMatt == null) {
        break missingId;
      }

      id = R.id.orario_sa_matt_alle;
      TextView orarioSaMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMattAlle == null) {
        break missingId;
      }

      id = R.id.orario_sa_matt_alle_val;
      TextInputLayout orarioSaMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMattAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_sa_matt_alle_valore;
      EditText orarioSaMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_sa_matt_dalle;
      TextView orarioSaMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_sa_matt_dalle_val;
      TextInputLayout orarioSaMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_sa_matt_dalle_valore;
      EditText orarioSaMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaMattDalleValore == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom;
      TextView orarioSaPom = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPom == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom_alle;
      TextView orarioSaPomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPomAlle == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom_alle_val;
      TextInputLayout orarioSaPomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom_alle_valore;
      EditText orarioSaPomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom_dalle;
      TextView orarioSaPomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPomDalle == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom_dalle_val;
      TextInputLayout orarioSaPomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_sa_pom_dalle_valore;
      EditText orarioSaPomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioSaPomDalleValore == null) {
        break missingId;
      }

      // Prefix Ve schedule lookups, the last of the 98; after them only labels, separators,
      // switches and valorenote remain.
      id = R.id.orario_ve_matt;
      TextView orarioVeMatt = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMatt == null) {
        break missingId;
      }

      id = R.id.orario_ve_matt_alle;
      TextView orarioVeMattAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMattAlle == null) {
        break missingId;
      }

      id = R.id.orario_ve_matt_alle_val;
      TextInputLayout orarioVeMattAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMattAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_ve_matt_alle_valore;
      EditText orarioVeMattAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMattAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_ve_matt_dalle;
      TextView orarioVeMattDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMattDalle == null) {
        break missingId;
      }

      id = R.id.orario_ve_matt_dalle_val;
      TextInputLayout orarioVeMattDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMattDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_ve_matt_dalle_valore;
      EditText orarioVeMattDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioVeMattDalleValore == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom;
      TextView orarioVePom = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePom == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom_alle;
      TextView orarioVePomAlle = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePomAlle == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom_alle_val;
      TextInputLayout orarioVePomAlleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePomAlleVal == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom_alle_valore;
      EditText orarioVePomAlleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePomAlleValore == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom_dalle;
      TextView orarioVePomDalle = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePomDalle == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom_dalle_val;
      TextInputLayout orarioVePomDalleVal = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePomDalleVal == null) {
        break missingId;
      }

      id = R.id.orario_ve_pom_dalle_valore;
      EditText orarioVePomDalleValore = ViewBindings.findChildViewById(rootView, id);
      if (orarioVePomDalleValore == null) {
        break missingId;
      }

      // sa and its companions come after all schedule ids in this sorted order, mirroring the
      // field list.
      id = R.id.sa;
      TextView sa = ViewBindings.findChildViewById(rootView, id);
      if (sa == null) {
        break missingId;
      }

      id = R.id.sa_open;
      TextView saOpen = ViewBindings.findChildViewById(rootView, id);
      if (saOpen == null) {
        break missingId;
      }

      id = R.id.sa_orario;
      TextView saOrario = ViewBindings.findChildViewById(rootView, id);
      if (saOrario == null) {
        break missingId;
      }

      // Separators are looked up as plain View, so only their presence is enforced. A missing
      // separator still aborts binding, exactly like a missing input field.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      // The 14 switch lookups, Open before Orario for each prefix. The cast to SwitchMaterial
      // fails if the layout uses a different switch class under these ids.
      id = R.id.valore_do_open;
      SwitchMaterial valoreDoOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreDoOpen == null) {
        break missingId;
      }

      id = R.id.valore_do_orario;
      SwitchMaterial valoreDoOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreDoOrario == null) {
        break missingId;
      }

      id = R.id.valore_gi_open;
      SwitchMaterial valoreGiOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreGiOpen == null) {
        break missingId;
      }

      id = R.id.valore_gi_orario;
      SwitchMaterial valoreGiOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreGiOrario == null) {
        break missingId;
      }

      id = R.id.valore_lu_open;
      SwitchMaterial valoreLuOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreLuOpen == null) {
        break missingId;
      }

      id = R.id.valore_lu_orario;
      SwitchMaterial valoreLuOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreLuOrario == null) {
        break missingId;
      }

      id = R.id.valore_ma_open;
      SwitchMaterial valoreMaOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreMaOpen == null) {
        break missingId;
      }

      id = R.id.valore_ma_orario;
      SwitchMaterial valoreMaOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreMaOrario == null) {
        break missingId;
      }

      id = R.id.valore_me_open;
      SwitchMaterial valoreMeOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreMeOpen == null) {
        break missingId;
      }

      id = R.id.valore_me_orario;
      SwitchMaterial valoreMeOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreMeOrario == null) {
        break missingId;
      }

      id = R.id.valore_sa_open;
      SwitchMaterial valoreSaOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreSaOpen == null) {
        break missingId;
      }

      id = R.id.valore_sa_orario;
      SwitchMaterial valoreSaOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreSaOrario == null) {
        break missingId;
      }

      id = R.id.valore_ve_open;
      SwitchMaterial valoreVeOpen = ViewBindings.findChildViewById(rootView, id);
      if (valoreVeOpen == null) {
        break missingId;
      }

      id = R.id.valore_ve_orario;
      SwitchMaterial valoreVeOrario = ViewBindings.findChildViewById(rootView, id);
      if (valoreVeOrario == null) {
        break missingId;
      }

      // valorenote is the 167th of the 170 lookups, so a layout missing only this id walks through
      // 166 successful searches before the failure path runs.
      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      id = R.id.ve;
      TextView ve = ViewBindings.findChildViewById(rootView, id);
      if (ve == null) {
        break missingId;
      }

      id = R.id.ve_open;
      TextView veOpen = ViewBindings.findChildViewById(rootView, id);
      if (veOpen == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 170 views were found and every local is
      // non-null.
      id = R.id.ve_orario;
      TextView veOrario = ViewBindings.findChildViewById(rootView, id);
      if (veOrario == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. With 65 TextView
      // arguments, swapping two of them still compiles and silently wires the wrong view to a
      // field. The cast of rootView happens here, after all lookups.
      return new TurnoOperazioniBinding((ConstraintLayout) rootView, barra1Do, barra1Gi, barra1Lu,
          barra1Ma, barra1Me, barra1Sa, barra1Ve, barra2Do, barra2Gi, barra2Lu, barra2Ma, barra2Me,
          barra2Sa, barra2Ve, barra3Do, barra3Gi, barra3Lu, barra3Ma, barra3Me, barra3Sa, barra3Ve,
          barraDipendente, barraNegozio, barraNoteTurni, dipendente, doOpen, doOrario, dom,
          elencoDipendenti, elencoNegozi, gi, giOpen, giOrario, lu, luOpen, luOrario, ma, maOpen,
          maOrario, me, meOpen, meOrario, negozio, note, orarioDoMatt, orarioDoMattAlle,
          orarioDoMattAlleVal, orarioDoMattAlleValore, orarioDoMattDalle, orarioDoMattDalleVal,
          orarioDoMattDalleValore, orarioDoPom, orarioDoPomAlle, orarioDoPomAlleVal,
          orarioDoPomAlleValore, orarioDoPomDalle, orarioDoPomDalleVal, orarioDoPomDalleValore,
          orarioGiMatt, orarioGiMattAlle, orarioGiMattAlleVal, orarioGiMattAlleValore,
          orarioGiMattDalle, orarioGiMattDalleVal, orarioGiMattDalleValore, orarioGiPom,
          orarioGiPomAlle, orarioGiPomAlleVal, orarioGiPomAlleValore, orarioGiPomDalle,
          orarioGiPomDalleVal, orarioGiPomDalleValore, orarioLuMatt, orarioLuMattAlle,
          orarioLuMattAlleVal, orarioLuMattAlleValore, orarioLuMattDalle, orarioLuMattDalleVal,
          orarioLuMattDalleValore, orarioLuPom, orarioLuPomAlle, orarioLuPomAlleVal,
          orarioLuPomAlleValore, orarioLuPomDalle, orarioLuPomDalleVal, orarioLuPomDalleValore,
          orarioMaMatt, orarioMaMattAlle, orarioMaMattAlleVal, orarioMaMattAlleValore,
          orarioMaMattDalle, orarioMaMattDalleVal, orarioMaMattDalleValore, orarioMaPom,
          orarioMaPomAlle, orarioMaPomAlleVal, orarioMaPomAlleValore, orarioMaPomDalle,
          orarioMaPomDalleVal, orarioMaPomDalleValore, orarioMeMatt, orarioMeMattAlle,
          orarioMeMattAlleVal, orarioMeMattAlleValore, orarioMeMattDalle, orarioMeMattDalleVal,
          orarioMeMattDalleValore, orarioMePom, orarioMePomAlle, orarioMePomAlleVal,
          orarioMePomAlleValore, orarioMePomDalle, orarioMePomDalleVal, orarioMePomDalleValore,
          orarioSaMatt, orarioSaMattAlle, orarioSaMattAlleVal, orarioSaMattAlleValore,
          orarioSaMattDalle, orarioSaMattDalleVal, orarioSaMattDalleValore, orarioSaPom,
          orarioSaPomAlle, orarioSaPomAlleVal, orarioSaPomAlleValore, orarioSaPomDalle,
          orarioSaPomDalleVal, orarioSaPomDalleValore, orarioVeMatt, orarioVeMattAlle,
          orarioVeMattAlleVal, orarioVeMattAlleValore, orarioVeMattDalle, orarioVeMattDalleVal,
          orarioVeMattDalleValore, orarioVePom, orarioVePomAlle, orarioVePomAlleVal,
          orarioVePomAlleValore, orarioVePomDalle, orarioVePomDalleVal, orarioVePomDalleValore, sa,
          saOpen, saOrario, separator, separator1, separator2, separator3, separator4, separator5,
          separator6, valoreDoOpen, valoreDoOrario, valoreGiOpen, valoreGiOrario, valoreLuOpen,
          valoreLuOrario, valoreMaOpen, valoreMaOrario, valoreMeOpen, valoreMeOrario,
          valoreSaOpen, valoreSaOrario, valoreVeOpen, valoreVeOrario, valorenote, ve, veOpen,
          veOrario);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, ending in id/barra1_gi for the case traced above, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here without any null having been dereferenced. Only the
    // first missing id is reported, so a layout missing two ids reveals the second only after the
    // first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
