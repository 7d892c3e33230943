import { LitElement, css, html } from 'lit';

/**
 * Lays its cells round a 3D ring that turns to face the selected cell.
 */
class ZentetorCarousel extends LitElement {
  static properties = {
    cellCount: { type: Number },
    selectedComponentIndex: { type: Number },
    border: { type: Boolean, reflect: true },
    autoplay: { type: Boolean },
    duration: { type: Number },
    orientation: { type: String },
    width: { type: String },
    height: { type: String },
  };

  static styles = css`
    :host { display: block; position: relative; }
    .scene { position: relative; margin: auto; perspective: 1000px; }
    .ring { position: absolute; inset: 0; transform-style: preserve-3d; transition: transform 1s; }
    ::slotted(*) {
      position: absolute; inset: 10%; box-sizing: border-box; background: var(--lumo-base-color);
      display: flex; align-items: center; justify-content: center;
    }
    :host([border]) ::slotted(*) { border: 2px solid var(--lumo-contrast-50pct); }
    button { position: absolute; top: 50%; z-index: 1; }
  `;

  declare cellCount: number;
  declare selectedComponentIndex: number;
  declare border: boolean;
  declare autoplay: boolean;
  declare duration: number;
  declare orientation: string;
  declare width: string;
  declare height: string;
  private turn = 0;
  private timer?: number;

  constructor() {
    super();
    this.cellCount = 0;
    this.selectedComponentIndex = 0;
    this.border = false;
    this.autoplay = false;
    this.duration = 5000;
    this.orientation = 'horizontal';
    this.width = '600px';
    this.height = '375px';
  }

  next() {
    this.select(this.turn + 1);
  }

  prev() {
    this.select(this.turn - 1);
  }

  rotateTo(index: number) {
    this.select(index);
  }

  /** Turns the ring to the given step, which counts on past either end, and tells the server. */
  private select(turn: number) {
    this.turn = turn;
    const count = Math.max(this.cellCount, 1);
    this.selectedComponentIndex = ((turn % count) + count) % count;
    this.requestUpdate();
    this.dispatchEvent(new CustomEvent('change'));
  }

  render() {
    const vertical = this.orientation === 'vertical';
    const rotate = vertical ? 'rotateX' : 'rotateY';
    const theta = 360 / Math.max(this.cellCount, 1);
    const size = parseFloat(vertical ? this.height : this.width) * 0.8;
    const radius = this.cellCount > 1 ? size / 2 / Math.tan(Math.PI / this.cellCount) : 0;
    Array.from(this.children).forEach((cell, i) => {
      (cell as HTMLElement).style.transform = `${rotate}(${theta * i}deg) translateZ(${radius}px)`;
    });
    return html`
      <div class="scene" style="width: ${this.width}; height: ${this.height}">
        <div class="ring" style="transform: translateZ(${-radius}px) ${rotate}(${-theta * this.turn}deg)">
          <slot @slotchange=${() => this.requestUpdate()}></slot>
        </div>
      </div>
      <button style="left: 0" @click=${this.prev}><vaadin-icon icon="vaadin:angle-left"></vaadin-icon></button>
      <button style="right: 0" @click=${this.next}><vaadin-icon icon="vaadin:angle-right"></vaadin-icon></button>
    `;
  }

  updated(changed: Map<string, unknown>) {
    if (changed.has('autoplay') || changed.has('duration')) {
      clearInterval(this.timer);
      this.timer = this.autoplay ? window.setInterval(() => this.next(), this.duration) : undefined;
    }
  }

  disconnectedCallback() {
    super.disconnectedCallback();
    clearInterval(this.timer);
  }
}

customElements.define('zentetor-carousel', ZentetorCarousel);
